/*
 * Lists the ad platforms as enum constants. Each constant stores its own lowercase label in a
 * private field.
 */
package com.daldeto.ad.ad.bean;

public enum AdPlatforms {
    gdt("gdt"),
    bwt("bwt"),
    channel("channel"),
    zhike("zhike"),
    lingu("lingu"),
    inner("inner"),
    csj("csj"),
    google("google");

    AdPlatforms(String name){
        this.name = name;
    }

    private String name;
}
