// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: its ad-space config from its server, the
// parts its channel workers read; a run builds the buyer it hosts.
package com.dalrilor.fusion.model;

import java.util.List;

public class AdSpacesBean {

    public static class BuyerBean {
        private final String appId;
        private final String spaceId;
        private final String buyerSpaceUuId;
        private FilterBean filter;
        private List<CallBackStrategyBean> callBackStrategy;
        private String callBackStrategyUuid;
        private ShakeViewBean shakeView;
        private RegionalClickViewBean regionalClickView;
        private FullScreenClickBean fullScreenClick;
        private ScrollClickBean scrollClick;
        private EulerAngleViewBean eulerAngleRule;
        private String bidType;

        public BuyerBean(String appId, String spaceId, String buyerSpaceUuId) {
            this.appId = appId;
            this.spaceId = spaceId;
            this.buyerSpaceUuId = buyerSpaceUuId;
        }

        public String getAppId() {
            return appId;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public String getBuyerSpaceUuId() {
            return buyerSpaceUuId;
        }

        public FilterBean getFilter() {
            return filter;
        }

        public void setFilter(FilterBean filter) {
            this.filter = filter;
        }

        public List<CallBackStrategyBean> getCallBackStrategy() {
            return callBackStrategy;
        }

        public String getCallBackStrategyUuid() {
            return callBackStrategyUuid;
        }

        public ShakeViewBean getShakeView() {
            return shakeView;
        }

        public RegionalClickViewBean getRegionalClickView() {
            return regionalClickView;
        }

        public FullScreenClickBean getFullScreenClick() {
            return fullScreenClick;
        }

        public ScrollClickBean getScrollClick() {
            return scrollClick;
        }

        public EulerAngleViewBean getEulerAngleRule() {
            return eulerAngleRule;
        }

        public String getBidType() {
            return bidType;
        }

        public static class ShakeViewBean {
            private List<OrderDataShakeViewBean> orderData;
            private String shakeViewUuid;

            public List<OrderDataShakeViewBean> getOrderData() {
                return orderData;
            }

            public String getShakeViewUuid() {
                return shakeViewUuid;
            }
        }

        public static class OrderDataShakeViewBean {
            private List<String> orderList;
            private ShakeViewBean shakeView;

            public List<String> getOrderList() {
                return orderList;
            }

            public ShakeViewBean getShakeView() {
                return shakeView;
            }
        }

        public static class RegionalClickViewBean {
            private List<OrderDataRegionalClickViewBean> orderData;
            private String regionalClickUuid;

            public List<OrderDataRegionalClickViewBean> getOrderData() {
                return orderData;
            }

            public String getRegionalClickUuid() {
                return regionalClickUuid;
            }
        }

        public static class OrderDataRegionalClickViewBean {
            private List<String> orderList;
            private RegionalClickViewBean regionalClickView;

            public List<String> getOrderList() {
                return orderList;
            }

            public RegionalClickViewBean getRegionalClickView() {
                return regionalClickView;
            }
        }

        public static class FullScreenClickBean {
            private List<OrderDataFullScreenClickBean> orderData;
            private String fullScreenClickUuid;

            public List<OrderDataFullScreenClickBean> getOrderData() {
                return orderData;
            }

            public String getFullScreenClickUuid() {
                return fullScreenClickUuid;
            }
        }

        public static class OrderDataFullScreenClickBean {
            private List<String> orderList;
            private FullScreenClickBean fullScreenClick;

            public List<String> getOrderList() {
                return orderList;
            }

            public FullScreenClickBean getFullScreenClick() {
                return fullScreenClick;
            }
        }

        public static class ScrollClickBean {
            private List<OrderDataScrollViewOrderBean> orderData;
            private String scrollClickUuid;

            public List<OrderDataScrollViewOrderBean> getOrderData() {
                return orderData;
            }

            public String getScrollClickUuid() {
                return scrollClickUuid;
            }
        }

        public static class OrderDataScrollViewOrderBean {
            private List<String> orderList;
            private ScrollClickBean scrollClick;

            public List<String> getOrderList() {
                return orderList;
            }

            public ScrollClickBean getScrollClick() {
                return scrollClick;
            }
        }

        public static class EulerAngleViewBean {
            private List<OrderDataEulerAngleViewBean> orderData;
            private String eulerAngleUuid;

            public List<OrderDataEulerAngleViewBean> getOrderData() {
                return orderData;
            }

            public String getEulerAngleUuid() {
                return eulerAngleUuid;
            }
        }

        public static class OrderDataEulerAngleViewBean {
            private List<String> orderList;
            private EulerAngleViewBean eulerAngleRule;

            public List<String> getOrderList() {
                return orderList;
            }

            public EulerAngleViewBean getEulerAngleRule() {
                return eulerAngleRule;
            }
        }
    }

    public static class ForwardBean {
    }

    public static class FilterBean {
        private final UniteControlBean uniteControl;

        public FilterBean(UniteControlBean uniteControl) {
            this.uniteControl = uniteControl;
        }

        public UniteControlBean getUniteControl() {
            return uniteControl;
        }
    }

    /** The union's frequency control: for duration ms after a shown ad, only random percent of the requests go on. */
    public static class UniteControlBean {
        private final int random;
        private final long duration;

        public UniteControlBean(int random, long duration) {
            this.random = random;
            this.duration = duration;
        }

        public int getRandom() {
            return random;
        }

        public long getDuration() {
            return duration;
        }
    }

    public static class CallBackStrategyBean {
        private String eventCode;
        private String rate;

        public String getEventCode() {
            return eventCode;
        }

        public String getRate() {
            return rate;
        }
    }
}
