/*
 * Callbacks for a content feed. Item events carry the AcBrisaZoData.ContentItem involved plus the
 * ad's AdInfo2, while onDataLoaded delivers the whole AcBrisaZoData and onAllianceReady only the
 * AdInfo2. Implementers must also supply the four AdLoadCallback methods, since this interface
 * extends it.
 */
package listener;

import com.belvovik.sdk.api.brisazo.AcBrisaZoData;

import callback.AdLoadCallback;
import model.AdInfo2;

public interface BrisaZoListener extends AdLoadCallback {
    void onItemShow(AcBrisaZoData.ContentItem contentItem, AdInfo2 adInfo2);
    void onItemClick(AcBrisaZoData.ContentItem contentItem, AdInfo2 adInfo2);
    void onItemClose(AcBrisaZoData.ContentItem contentItem, AdInfo2 adInfo2);
    void onItemDownload(AcBrisaZoData.ContentItem contentItem, AdInfo2 adInfo2);
    void onItemPlay(AcBrisaZoData.ContentItem contentItem, AdInfo2 adInfo2);
    void onItemComplete(AcBrisaZoData.ContentItem contentItem, AdInfo2 adInfo2);
    void onAllianceReady(AdInfo2 adInfo2);
    void onDataLoaded(AcBrisaZoData brisaZoData, AdInfo2 adInfo2);
    void onItemExpose(AcBrisaZoData.ContentItem contentItem, AdInfo2 adInfo2);
    void onItemDislike(AcBrisaZoData.ContentItem contentItem, AdInfo2 adInfo2);
    void onItemDetailClick(AcBrisaZoData.ContentItem contentItem, AdInfo2 adInfo2);
}
