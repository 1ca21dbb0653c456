/*
 * Holds one splash ad returned by a request: identifiers, image and video material with their
 * dimensions, text, jump and invoke URLs, report URLs, tracking link lists, and the track_event
 * and ext_config lists. Its accessors store and return values unchanged. Two derived getters
 * decode raw codes into AdData enums: is_force_wake_up into ForceType and interact_type into
 * InteractionType. It has the same flat fields as the reward response, but it has no sub_ads or
 * expir_time. Its interaction mapping also has no case for code 5.
 */
package com.dormelor.sdk.event.http.databean;

import com.dormelor.sdk.library.AdData;

import java.util.List;

public class SplashRequestResponse {

    /**
     * 不可强推
     */
    private static final int interact_type_un_force = 1;
    /**
     * 强推
     */
    private static final int interact_type_force = 2;

    /**
     * 互动下载
     */
    private static final int interact_type_down_load = 1;
    /**
     * invoke
     */
    private static final int interact_type_wake_up = 2;
    /**
     * 快应用
     */
    private static final int interact_type_quick_app = 3;
    /**
     * H5
     */
    private static final int getInteract_type_h5 = 0;

    /**
     * The id strings are stored as received, with no checks, and are null until set.
     */
    private String th_ads_id;
    private String request_id;
    private int material_type;
    /**
     * getInteractionTypeForce returns FORCE only when this equals 2; 0 (the value when never set),
     * 1 and any other value give UN_FORCE.
     */
    private int is_force_wake_up;
    private String ad_id;
    /**
     * Decoded by getInteractionType: 0 H5, 1 download, 2 wake-up, 3 quick app; every other value
     * maps to NONE, including 5.
     */
    private int interact_type;
    private String img_url;
    /**
     * Image and video dimensions are ints with no range check, so a missing size and a real size
     * of 0 cannot be told apart.
     */
    private int img_width;
    private int img_height;
    private String title;
    private String description;
    private String video_url;
    private String jump_url;
    private String icon;
    private int video_width;
    private int video_height;
    private int video_duration;
    /**
     * Held as an int, so it cannot represent sizes past Integer.MAX_VALUE.
     */
    private int video_file_size;
    private String customized_invoke_url;
    private String reportsUrl;
    private String reports_jc_url;
    /**
     * The element type is unspecified (List<?>); a caller reading entries has to test or cast
     * them.
     */
    private List<?> impression_link_list;
    private List<?> click_link_list;
    private String th_app_id;
    private String js_source;
    /**
     * Both are explicitly initialised to 0, which matches the int default.
     */
    private int js_load = 0;
    private int hot_area = 0;

    /**
     * Stays null, not empty, when never set; callers iterating it need a null guard.
     */
    private List<ItemEventType> track_event;

    private List<ItemKeyValue> ext_config;

    /**
     * Returns the same list instance that is stored, so edits made through it change this object's
     * state.
     */
    public List<ItemKeyValue> getExt_config() {
        return ext_config;
    }

    public void setExt_config(List<ItemKeyValue> ext_config) {
        this.ext_config = ext_config;
    }

    public List<ItemEventType> getTrack_event() {
        return track_event;
    }

    public void setTrack_event(List<ItemEventType> track_event) {
        this.track_event = track_event;
    }

    public String getTh_app_id() {
        return th_app_id;
    }

    public void setTh_app_id(String th_app_id) {
        this.th_app_id = th_app_id;
    }

    public int getHot_area() {
        return hot_area;
    }

    public void setHot_area(int hot_area) {
        this.hot_area = hot_area;
    }

    public int getJs_load() {
        return js_load;
    }

    public void setJs_load(int js_load) {
        this.js_load = js_load;
    }

    public String getJs_source() {
        return js_source;
    }

    public void setJs_source(String js_source) {
        this.js_source = js_source;
    }

    public String getTh_ads_id() {
        return th_ads_id;
    }

    public void setTh_ads_id(String th_ads_id) {
        this.th_ads_id = th_ads_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public int getMaterial_type() {
        return material_type;
    }

    public void setMaterial_type(int material_type) {
        this.material_type = material_type;
    }

    public int getIs_force_wake_up() {
        return is_force_wake_up;
    }

    public void setIs_force_wake_up(int is_force_wake_up) {
        this.is_force_wake_up = is_force_wake_up;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    /**
     * @return 互动样式
     */
    public int getInteract_type() {
        return interact_type;
    }

    public void setInteract_type(int interact_type) {
        this.interact_type = interact_type;
    }

    public int getImg_width() {
        return img_width;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public int getImg_height() {
        return img_height;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getVideo_width() {
        return video_width;
    }

    public void setVideo_width(int video_width) {
        this.video_width = video_width;
    }

    public int getVideo_height() {
        return video_height;
    }

    public void setVideo_height(int video_height) {
        this.video_height = video_height;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public int getVideo_file_size() {
        return video_file_size;
    }

    public void setVideo_file_size(int video_file_size) {
        this.video_file_size = video_file_size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCustomized_invoke_url() {
        return customized_invoke_url;
    }

    public void setCustomized_invoke_url(String customized_invoke_url) {
        this.customized_invoke_url = customized_invoke_url;
    }

    public String getReportsUrl() {
        return reportsUrl;
    }

    public void setReportsUrl(String reportsUrl) {
        this.reportsUrl = reportsUrl;
    }

    public String getReports_jc_url() {
        return reports_jc_url;
    }

    public void setReports_jc_url(String reports_jc_url) {
        this.reports_jc_url = reports_jc_url;
    }

    public List<?> getImpression_link_list() {
        return impression_link_list;
    }

    public void setImpression_link_list(List<?> impression_link_list) {
        this.impression_link_list = impression_link_list;
    }

    public List<?> getClick_link_list() {
        return click_link_list;
    }

    public void setClick_link_list(List<?> click_link_list) {
        this.click_link_list = click_link_list;
    }

    /**
     * Checks is_force_wake_up against 2. For example, is_force_wake_up 2 returns FORCE, and 1
     * returns UN_FORCE.
     */
    public AdData.ForceType getInteractionTypeForce() {
        if (is_force_wake_up == interact_type_force) {
            return AdData.ForceType.FORCE;
        }
        return AdData.ForceType.UN_FORCE;
    }

    /**
     * For example, interact_type 0 returns H5 and 2 returns WAKE_UP, while 5 hits default and
     * returns NONE, because this switch has no WX_MINI case. A field that was never set is 0, so
     * it resolves to H5 rather than NONE.
     */
    public AdData.InteractionType getInteractionType() {
        switch (interact_type) {
            case getInteract_type_h5:
                return AdData.InteractionType.H5;
            case interact_type_down_load:
                return AdData.InteractionType.DOWN_LOAD;
            case interact_type_wake_up:
                return AdData.InteractionType.WAKE_UP;
            case interact_type_quick_app:
                return AdData.InteractionType.QUICK_APP;
            default:
                return AdData.InteractionType.NONE;
        }
    }

    @Override
    public String toString() {
        // Builds a debug string of the scalar fields and the two link lists; track_event and
        // ext_config are left out.
        return "SplashRequestResponse{" +
                "th_ads_id='" + th_ads_id + '\'' +
                ", request_id='" + request_id + '\'' +
                ", material_type=" + material_type +
                ", is_force_wake_up=" + is_force_wake_up +
                ", ad_id='" + ad_id + '\'' +
                ", interact_type=" + interact_type +
                ", img_url='" + img_url + '\'' +
                ", img_width=" + img_width +
                ", img_height=" + img_height +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", video_url='" + video_url + '\'' +
                ", jump_url='" + jump_url + '\'' +
                ", icon='" + icon + '\'' +
                ", video_width=" + video_width +
                ", video_height=" + video_height +
                ", video_duration=" + video_duration +
                ", video_file_size=" + video_file_size +
                ", customized_invoke_url='" + customized_invoke_url + '\'' +
                ", reportsUrl='" + reportsUrl + '\'' +
                ", reports_jc_url='" + reports_jc_url + '\'' +
                ", impression_link_list=" + impression_link_list +
                ", click_link_list=" + click_link_list +
                ", th_app_id='" + th_app_id + '\'' +
                ", js_source='" + js_source + '\'' +
                ", js_load=" + js_load +
                ", hot_area=" + hot_area +
                '}';
    }
}
