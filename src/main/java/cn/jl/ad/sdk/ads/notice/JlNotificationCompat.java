/*
 * Builds Android notifications through a chainable wrapper. Builder creates a
 * NotificationCompat.Builder for a context and channel, each setter forwards one value to it and
 * returns the same Builder, and build() produces the Notification from everything set up to that
 * point. Because the wrapped builder is private, callers can reach only the setters shown here.
 * The outer class adds the priority constants that setPriority accepts.
 */
package cn.jl.ad.sdk.ads.notice;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

// Thin wrapper that forwards every call to NotificationCompat.Builder.
public class JlNotificationCompat {
    public static class Builder {
        /**
         * Created once in the constructor and never reassigned, so every setter and build act on
         * the same underlying builder.
         */
        private NotificationCompat.Builder builder;

        public Builder(Context context, String channelId) {
            this.builder = new NotificationCompat.Builder(context, channelId);
        }

        public Notification build() {
            return this.builder.build();
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.builder.setAutoCancel(autoCancel);
            return this;
        }

        /**
         * Replaces the channel id given to the constructor; whichever value is set last before
         * build takes effect.
         */
        public Builder setChannelId(String channelId) {
            this.builder.setChannelId(channelId);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            this.builder.setContentIntent(intent);
            return this;
        }

        public Builder setCustomBigContentView(RemoteViews contentView) {
            this.builder.setCustomBigContentView(contentView);
            return this;
        }

        public Builder setCustomContentView(RemoteViews contentView) {
            this.builder.setCustomContentView(contentView);
            return this;
        }

        public Builder setCustomHeadsUpContentView(RemoteViews contentView) {
            this.builder.setCustomHeadsUpContentView(contentView);
            return this;
        }

        /**
         * Installs a new DecoratedCustomViewStyle and replaces any style set earlier. This style
         * decorates the custom content views set through the setters above.
         */
        public Builder setDecoratedCustomViewStyleStyle() {
            this.builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            return this;
        }

        public Builder setDeleteIntent(PendingIntent intent) {
            this.builder.setDeleteIntent(intent);
            return this;
        }

        public Builder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            this.builder.setFullScreenIntent(intent, highPriority);
            return this;
        }

        public Builder setGroup(String groupKey) {
            this.builder.setGroup(groupKey);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            this.builder.setOngoing(ongoing);
            return this;
        }

        /**
         * The int passes through unchecked; the PRIORITY_* constants below are the values it
         * expects.
         */
        public Builder setPriority(int pro) {
            this.builder.setPriority(pro);
            return this;
        }

        public Builder setSmallIcon(int iconResId) {
            this.builder.setSmallIcon(iconResId);
            return this;
        }

        /**
         * Milliseconds since the epoch, the unit Notification uses for its timestamp.
         */
        public Builder setWhen(long when) {
            this.builder.setWhen(when);
            return this;
        }
    }

    /**
     * These match NotificationCompat's priority values, ranging from -2 (min) to 2 (max), with 0
     * as the default that is not declared here.
     */
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_LOW = -1;
    public static final int PRIORITY_MAX = 2;
    public static final int PRIORITY_MIN = -2;
}
