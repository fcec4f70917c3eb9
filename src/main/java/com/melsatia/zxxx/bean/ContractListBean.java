/*
 * Wraps a list of contract records, each held in the nested DataBean with ids, names, timestamps,
 * int status codes and two loosely typed Object fields. Besides the fields it maps, DataBean keeps
 * an isDown flag and a state int that are not derived from any other field. Callers set and read
 * these two only through their accessors.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

public class ContractListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One contract record; codes such as signstate and downloadstate are kept as raw ints, and
     * this class gives them no meaning.
     */
    public static class DataBean {

        private int id;
        private String agreementname;
        private int uid;
        private String username;
        private int cid;
        private int projectid;
        private String initialvalue;
        private int createtime;
        private int signstate;
        private String flowid;
        private int downloadstate;
        /**
         * accountid and file_url are declared as Object, so callers must check the runtime type
         * before casting, and either one may be null.
         */
        private Object accountid;
        private Object file_url;
        //自定义的状态 true:已下载 false：未下载
        private boolean isDown;
        /**
         * Kept separate from signstate and downloadstate; it defaults to 0, and within this class
         * only setState changes it.
         */
        private int state;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAgreementname() {
            return agreementname;
        }

        public void setAgreementname(String agreementname) {
            this.agreementname = agreementname;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getProjectid() {
            return projectid;
        }

        public void setProjectid(int projectid) {
            this.projectid = projectid;
        }

        public String getInitialvalue() {
            return initialvalue;
        }

        public void setInitialvalue(String initialvalue) {
            this.initialvalue = initialvalue;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public int getSignstate() {
            return signstate;
        }

        public void setSignstate(int signstate) {
            this.signstate = signstate;
        }

        public String getFlowid() {
            return flowid;
        }

        public void setFlowid(String flowid) {
            this.flowid = flowid;
        }

        public int getDownloadstate() {
            return downloadstate;
        }

        public void setDownloadstate(int downloadstate) {
            this.downloadstate = downloadstate;
        }

        public Object getAccountid() {
            return accountid;
        }

        public void setAccountid(Object accountid) {
            this.accountid = accountid;
        }

        public Object getFile_url() {
            return file_url;
        }

        public void setFile_url(Object file_url) {
            this.file_url = file_url;
        }

        /**
         * Defaults to false until setDown is called; nothing in this class sets it from
         * downloadstate.
         */
        public boolean isDown() {
            return isDown;
        }

        public void setDown(boolean down) {
            isDown = down;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
