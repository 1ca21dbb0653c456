/*
 * Carries one ad result with its AdInfo2 config. Depending on the constructor, this is either a
 * raw ad list or an AcDrawData, and the other field stays null.
 */
package draw;

import com.belvovik.sdk.api.draw.AcDrawData;

import model.AdInfo2;

import java.util.List;

public class DrawDataHolder {
  public List ads;
  public AdInfo2 adConfig;
  public AcDrawData drawData;

  public DrawDataHolder(List ads, AdInfo2 adConfig) {
    this.ads = ads;
    this.adConfig = adConfig;
  }

  public List getAds() {
    return ads;
  }

    public AcDrawData getDrawData() {
        return drawData;
    }

    public DrawDataHolder(AcDrawData drawData, AdInfo2 adConfig) {
        this.drawData = drawData;
        this.adConfig = adConfig;

    }
}
