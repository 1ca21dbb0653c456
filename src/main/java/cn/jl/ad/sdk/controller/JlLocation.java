package cn.jl.ad.sdk.controller;

/**
 * 媒体提供的位置信息
 */
public class JlLocation {
}
