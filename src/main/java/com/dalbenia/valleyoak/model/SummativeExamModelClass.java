/*
 * Summarises one online summative exam as Gson decodes it. It holds the name and id, date, time,
 * duration and publish date, maximum and obtained marks, three int state fields, and a GUID
 * string. Only getters exist.
 */
package com.dalbenia.valleyoak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SummativeExamModelClass {

    @SerializedName("ExamName")
    @Expose
    private String examName;
    /**
     * Filled from "OnlineSummativeExaminationID". As an int, it is 0 when absent.
     */
    @SerializedName("OnlineSummativeExaminationID")
    @Expose
    private int examId;
    @SerializedName("ExamDate")
    @Expose
    private String examDate;
    /**
     * Filled from "ExamTime", not from a key named after the field.
     */
    @SerializedName("ExamTime")
    @Expose
    private String time;
    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("PublishedDate")
    @Expose
    private String publishedDate;
    /**
     * MaxMarks and Marks are text here. For example, "18" out of "20" must be parsed before any
     * percentage or comparison.
     */
    @SerializedName("MaxMarks")
    @Expose
    private String maxMarks;
    @SerializedName("Marks")
    @Expose
    private String marks;
    /**
     * IsExamDone, Status and IsUpload are ints, not booleans. A missing key gives 0, and the class
     * leaves the meaning of each value to its callers.
     */
    @SerializedName("IsExamDone")
    @Expose
    private int isExamDone;
    @SerializedName("Status")
    @Expose
    private int status;
    @SerializedName("IsUpload")
    @Expose
    private int isUpload;
    @SerializedName("ExamGUID")
    @Expose
    private String examGUID;

    public int getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamDate() {
        return examDate;
    }

    public String getTime() {
        return time;
    }

    public String getDuration() {
        return duration;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public String getMarks() {
        return marks;
    }

    public int getIsExamDone() {
        return isExamDone;
    }

    public int getStatus() {
        return status;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public String getExamGUID() {
        return examGUID;
    }
}
