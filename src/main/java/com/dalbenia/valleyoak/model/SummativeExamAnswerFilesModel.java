/*
 * Describes one answer file of a summative exam as Gson decodes it. It holds the file name and
 * path, the teacher's remarks, and the path of the teacher's correction file, each readable
 * through a getter.
 */
package com.dalbenia.valleyoak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SummativeExamAnswerFilesModel {

    /**
     * Filled from the plain keys "FileName" and "FilePath", despite the "submitted" in the field
     * names.
     */
    @SerializedName("FileName")
    @Expose
    private String submittedFileName;
    @SerializedName("FilePath")
    @Expose
    private String submittedFilePath;
    @SerializedName("TeacherRemarks")
    @Expose
    private String teacherRemarks;
    /**
     * Filled from "TeacherCorrectionFilePath" and null when that key is missing.
     */
    @SerializedName("TeacherCorrectionFilePath")
    @Expose
    private String staffUploadedFilePath;

    public String getSubmittedFileName() {
        return submittedFileName;
    }

    public String getSubmittedFilePath() {
        return submittedFilePath;
    }

    public String getTeacherRemarks() {
        return teacherRemarks;
    }

    public String getStaffUploadedFilePath() {
        return staffUploadedFilePath;
    }
}
