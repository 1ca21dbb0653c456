package com.fl.saas.base.interfaces;

public interface AdMaterialJson {

    String getMaterialJson();
}
