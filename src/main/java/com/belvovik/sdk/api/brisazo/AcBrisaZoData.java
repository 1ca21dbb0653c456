/*
 * Holder passed to AllianceListener.onLoadView. It pairs a loaded item of any type T with an int
 * type code and an optional ContentItem describing one entry in a feed. All fields are plain
 * package-visible values set through setters, and nothing here checks that the type code matches
 * the item.
 */
package com.belvovik.sdk.api.brisazo;

public class AcBrisaZoData<T> {
    /**
     * Type code value 2. The class never reads it itself, so callers compare getType() against it.
     */
    public static final int CONTENT_ALLIANCE_TYPE_KS = 2;


    T item;
    int type;
    ContentItem contentItem;


    public ContentItem getContentItem() {
        return contentItem;
    }

    public T getItem() {
        return item;
    }

    public int getType() {
        return type;
    }

    public void setContentItem(ContentItem contentItem) {
        this.contentItem = contentItem;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Always returns false, whatever the item, so a back-key handler that relies on it never
     * consumes the event here.
     */
    public boolean viewOnKeyBackDown() {
        return false;
    }

    /**
     * Per-entry details reported to the page and video callbacks of AllianceListener. materialType
     * starts at 0, the UNKNOWN code of MaterialType.
     */
    public static class ContentItem {

        /**
         * 流内素材 id
         */
        public String id;
        /**
         * 在流内物料的位置
         */
        public int position;
        /**
         * 流内素材类型，{@link MaterialType}
         */
        public int materialType = 0;
        /**
         * 视频总时长
         */
        public long videoDuration;


        public String getId() {
            return id;
        }

        public int getMaterialType() {
            return materialType;
        }

        public int getPosition() {
            return position;
        }

        public long getVideoDuration() {
            return videoDuration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaterialType(int materialType) {
            this.materialType = materialType;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setVideoDuration(long videoDuration) {
            this.videoDuration = videoDuration;
        }
    }


    public @interface MaterialType {
        /**
         * 未知类型
         */
        int UNKNOWN = 0;
        /**
         * 内容
         */
        int CONTENT = 1;
        /**
         * 广告
         */
        int AD = 2;
        /**
         * 第三方广告
         */
        int THIRD_AD = 3;
        /**
         * 直播
         */
        int LIVE = 4;
    }
}
