// Stand-in for Kuaishou's KsContentPage (com.kwad.sdk.api), the content feed, which can't be had here. Its
// fragment (a plain android.app.Fragment holding a plain View) shows the page's items: the first resume enters
// item 1 and starts its video, later resumes resume it, a pause pauses it. KsStandIn plays the user:
// complete = the item's video ends, skip = leave it for the next item, close = leave the page.
package com.kwad.sdk.api;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class KsContentPage {
    private final String posId;
    private final PageFragment fragment = new PageFragment();
    private PageListener pageListener;
    private VideoListener videoListener;
    private ContentItem item;

    KsContentPage(String posId) {
        this.posId = posId;
        fragment.page = this;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    private void enter(int position) {
        item = new ContentItem();
        item.id = posId + "-" + position;
        item.position = position;
        item.materialType = 1;
        pageListener.onPageEnter(item);
        videoListener.onVideoPlayStart(item);
    }

    void resumed() {
        if (item == null) {
            KsStandIn.shown(posId, new KsStandIn.Ad() {
                public void complete() {
                    videoListener.onVideoPlayCompleted(item);
                }

                public void skip() {
                    pageListener.onPageLeave(item);
                    enter(item.position + 1);
                }

                public void close() {
                    pageListener.onPageLeave(item);
                }
            });
            enter(1);
        } else {
            pageListener.onPageResume(item);
            videoListener.onVideoPlayResume(item);
        }
    }

    void paused() {
        videoListener.onVideoPlayPaused(item);
        pageListener.onPagePause(item);
    }

    public static class PageFragment extends Fragment {
        KsContentPage page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }

        @Override
        public void onResume() {
            super.onResume();
            page.resumed();
        }

        @Override
        public void onPause() {
            page.paused();
            super.onPause();
        }
    }

    public static class ContentItem {
        public String id;
        public int position;
        public int materialType;
        public long videoDuration;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }
}
