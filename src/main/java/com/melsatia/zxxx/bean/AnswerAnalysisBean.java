/*
 * Holds one question record with its analysis text, option strings, statistics and the user's
 * result, plus a nested list of labelled options, and carries it between Android components as a
 * Parcelable. writeToParcel writes primitives and strings in a fixed order and then the option
 * list, and the protected Parcel constructor reads them back in that same order. CREATOR calls
 * that constructor for single objects and allocates plain arrays for newArray. OptionInfoBean
 * follows the same pattern for its label and description, and its CREATOR is what the outer class
 * uses to rebuild the option list.
 */
package com.melsatia.zxxx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnswerAnalysisBean implements Parcelable {
    private int id;
    private int fid;
    private String questions;
    private String analysisd;
    private String roption;
    private String aoption;
    private String boption;
    private String coption;
    private String doption;
    private String eoption;
    private String foption;
    private int addtime;
    private int projectid;
    private int option_type;
    private String count;
    private String percent;
    private String worng_optoin;
    private int is_right;
    private String time_log;
    private String answer;
    //视频解析
    private String video_analysisd;
    private List<OptionInfoBean> option_info;
    private int favorites;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getAnalysisd() {
        return analysisd;
    }

    public void setAnalysisd(String analysisd) {
        this.analysisd = analysisd;
    }

    public String getRoption() {
        return roption;
    }

    public void setRoption(String roption) {
        this.roption = roption;
    }

    public String getAoption() {
        return aoption;
    }

    public void setAoption(String aoption) {
        this.aoption = aoption;
    }

    public String getBoption() {
        return boption;
    }

    public void setBoption(String boption) {
        this.boption = boption;
    }

    public String getCoption() {
        return coption;
    }

    public void setCoption(String coption) {
        this.coption = coption;
    }

    public String getDoption() {
        return doption;
    }

    public void setDoption(String doption) {
        this.doption = doption;
    }

    public String getEoption() {
        return eoption;
    }

    public void setEoption(String eoption) {
        this.eoption = eoption;
    }

    public String getFoption() {
        return foption;
    }

    public void setFoption(String foption) {
        this.foption = foption;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public int getOption_type() {
        return option_type;
    }

    public void setOption_type(int option_type) {
        this.option_type = option_type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getWorng_optoin() {
        return worng_optoin;
    }

    public void setWorng_optoin(String worng_optoin) {
        this.worng_optoin = worng_optoin;
    }

    public int getIs_right() {
        return is_right;
    }

    public void setIs_right(int is_right) {
        this.is_right = is_right;
    }

    public String getTime_log() {
        return time_log;
    }

    public void setTime_log(String time_log) {
        this.time_log = time_log;
    }


    public String getAnswer() {
        return answer;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getVideo_analysisd() {
        return video_analysisd;
    }

    public void setVideo_analysisd(String video_analysisd) {
        this.video_analysisd = video_analysisd;
    }

    public List<OptionInfoBean> getOption_info() {
        return option_info;
    }

    public void setOption_info(List<OptionInfoBean> option_info) {
        this.option_info = option_info;
    }

    /**
     * Writes ints with writeInt and strings with writeString, where a null string is allowed and
     * reads back as null, and writes the option list last. Any field added here must be read at
     * the same position in the Parcel constructor, or every later read shifts and returns wrong
     * values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.fid);
        dest.writeString(this.questions);
        dest.writeString(this.analysisd);
        dest.writeString(this.roption);
        dest.writeString(this.aoption);
        dest.writeString(this.boption);
        dest.writeString(this.coption);
        dest.writeString(this.doption);
        dest.writeString(this.eoption);
        dest.writeString(this.foption);
        dest.writeInt(this.addtime);
        dest.writeInt(this.projectid);
        dest.writeInt(this.option_type);
        dest.writeString(this.count);
        dest.writeString(this.percent);
        dest.writeString(this.worng_optoin);
        dest.writeInt(this.is_right);
        dest.writeString(this.time_log);
        dest.writeString(this.answer);
        // writeTypedList records the list size first, or -1 for a null list, and then writes each
        // element through OptionInfoBean.writeToParcel without storing class names.
        dest.writeTypedList(this.option_info);
    }

    /**
     * Used to build an instance field by field through the setters; every field keeps its Java
     * default (0 or null) until it is set.
     */
    public AnswerAnalysisBean() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them, so the
     * two methods must be changed together.
     */
    protected AnswerAnalysisBean(Parcel in) {
        this.id = in.readInt();
        this.fid = in.readInt();
        this.questions = in.readString();
        this.analysisd = in.readString();
        this.roption = in.readString();
        this.aoption = in.readString();
        this.boption = in.readString();
        this.coption = in.readString();
        this.doption = in.readString();
        this.eoption = in.readString();
        this.foption = in.readString();
        this.addtime = in.readInt();
        this.projectid = in.readInt();
        this.option_type = in.readInt();
        this.count = in.readString();
        this.percent = in.readString();
        this.worng_optoin = in.readString();
        this.is_right = in.readInt();
        this.time_log = in.readString();
        this.answer = in.readString();
        // createTypedArrayList reads the size written by writeTypedList and returns null when that
        // size was -1, so a null option_info stays null after the round trip; each element is
        // rebuilt through OptionInfoBean.CREATOR.
        this.option_info = in.createTypedArrayList(OptionInfoBean.CREATOR);
    }

    /**
     * The framework looks up this static field to recreate AnswerAnalysisBean objects and arrays
     * from a Parcel.
     */
    public static final Creator<AnswerAnalysisBean> CREATOR = new Creator<AnswerAnalysisBean>() {
        @Override
        public AnswerAnalysisBean createFromParcel(Parcel source) {
            return new AnswerAnalysisBean(source);
        }

        @Override
        public AnswerAnalysisBean[] newArray(int size) {
            return new AnswerAnalysisBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One answer choice with a label, a description and a display state, made Parcelable on its
     * own so it can be carried inside the outer class's typed list.
     */
    public static class OptionInfoBean implements Parcelable {
        private String label;
        private String desciption;
        /**
         * Starts at 2 for every new instance, including ones rebuilt from a Parcel, because
         * writeToParcel writes only label and desciption.
         */
        private int state = 2;

        public OptionInfoBean() {
        }

        /**
         * Reads label and then desciption, matching the two writes in writeToParcel.
         */
        protected OptionInfoBean(Parcel in) {
            label= in.readString();
            desciption= in.readString();
        }

        /**
         * Used both by the framework and by the outer class's createTypedArrayList call to rebuild
         * each option.
         */
        public static final Creator<OptionInfoBean> CREATOR = new Creator<OptionInfoBean>() {
            @Override
            public OptionInfoBean createFromParcel(Parcel in) {
                return new OptionInfoBean(in);
            }

            @Override
            public OptionInfoBean[] newArray(int size) {
                return new OptionInfoBean[size];
            }
        };

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDesciption() {
            return desciption;
        }

        public void setDesciption(String desciption) {
            this.desciption = desciption;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes label first and desciption second; the Parcel constructor must read them in the
         * same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(label);
            dest.writeString(desciption);
        }
    }
}
