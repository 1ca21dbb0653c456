/*
 * Pairs an ad's AdInfo2 with its loaded content, held either as a raw list of beans or as an
 * AcFlowData; each constructor fills one of the two and leaves the other null.
 */
package app.flow.data;

import com.belvovik.sdk.api.flow.model.AcFlowData;

import model.AdInfo2;

import java.util.List;

public class AdFlowHolder {

    public List beans;
    public AcFlowData flowData;

    public AdInfo2 config;

    public AdFlowHolder(List beans, AdInfo2 config) {
        this.beans = beans;
        this.config = config;
    }

    public AdFlowHolder(AcFlowData flowData, AdInfo2 config) {
        this.flowData = flowData;
        this.config = config;
    }

    public List getBeans(){
        return beans;
    }

    public AcFlowData getFlowData(){
        return flowData;
    }

}
