package cn.jl.ad.sdk.model;

/**
 * 信息流视频播放选项
 */
public class VideoOption {
}
