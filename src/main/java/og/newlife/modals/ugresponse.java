/*
 * Models a nested response: a boolean status, a message string and a Data object. Data holds an
 * int order id, a payment URL string, a hash string and an UPIIntent object of four link strings.
 * Each level has only getters and setters with no logic, so the tree is built empty and filled
 * field by field. An unset object field reads as null, an unset status as false and an unset
 * order_id as 0.
 */
package og.newlife.modals;

public class ugresponse {

    /**
     * Null until setData is called, so chaining through getData on an object whose data was never
     * set throws a NullPointerException.
     */
    private Data data;
    private String msg;
    /**
     * A primitive boolean, so a missing status reads as false, and callers cannot tell that apart
     * from an explicit false.
     */
    private boolean status;

    public Data getData() {
        return data;
    }


    public String getMsg() {
        return msg;
    }

    public boolean getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public static class Data {
        /**
         * A plain int: an absent value reads as 0, and values above 2147483647 cannot be held.
         */
        private int order_id;
        private String payment_url;
        private String upi_id_hash;
        private UPIIntent upi_intent;

        public int getOrder_id() {
            return order_id;
        }

        public String getPayment_url() {
            return payment_url;
        }

        public String getUpi_id_hash() {
            return upi_id_hash;
        }

        /**
         * May be null, and each link inside it may be null as well.
         */
        public UPIIntent getUpi_intent() {
            return upi_intent;
        }



        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }



        public void setPayment_url(String payment_url) {
            this.payment_url = payment_url;
        }

        public void setUpi_id_hash(String upi_id_hash) {
            this.upi_id_hash = upi_id_hash;
        }

        public void setUpi_intent(UPIIntent upi_intent) {
            this.upi_intent = upi_intent;
        }


        // Nested UPIIntent class
        public static class UPIIntent {
            /**
             * The four links are independent; nothing here picks one or checks that any is set.
             */
            private String bhim_link;
            private String gpay_link;
            private String paytm_link;
            private String phonepe_link;

            public String getBhim_link() {
                return bhim_link;
            }

            public String getGpay_link() {
                return gpay_link;
            }

            public String getPaytm_link() {
                return paytm_link;
            }

            public String getPhonepe_link() {
                return phonepe_link;
            }

            public void setBhim_link(String bhim_link) {
                this.bhim_link = bhim_link;
            }

            public void setGpay_link(String gpay_link) {
                this.gpay_link = gpay_link;
            }

            public void setPaytm_link(String paytm_link) {
                this.paytm_link = paytm_link;
            }

            public void setPhonepe_link(String phonepe_link) {
                this.phonepe_link = phonepe_link;
            }

        }
    }
}
