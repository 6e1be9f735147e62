/*
 * Holds one online assignment as Gson decodes it from JSON. Each field's @SerializedName names the
 * JSON key it is filled from, and each getter returns that field unchanged. The attached files and
 * the submitted files arrive as nested lists of their own models. There are no setters, so the
 * public methods offer no way to change the object after decoding.
 */
package com.dalbenia.valleyoak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentOnlineAssignmentsModel {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("DeadlineDate")
    @Expose
    private String deadlineDate;
    @SerializedName("AssignmentDate")
    @Expose
    private String assignmentDate;
    /**
     * This is a primitive int, so a missing or null "ChkDeadLineDate" leaves it at 0 rather than
     * null.
     */
    @SerializedName("ChkDeadLineDate")
    @Expose
    private int chkDeadLineDate;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("Answer")
    @Expose
    private String answer;
    @SerializedName("TeacherRemarks")
    @Expose
    private String teacherRemarks;
    @SerializedName("SubmissionDate")
    @Expose
    private String submissionDate;
    /**
     * The field is filled from the JSON key "TeacherName", not from a key matching its own name.
     * Renaming the Java field does not change the key.
     */
    @SerializedName("TeacherName")
    @Expose
    private String remarksGivenBy;
    @SerializedName("StaffSubmissionDate")
    @Expose
    private String remarksGivenDate;
    /**
     * The list stays null when the key is absent, so check it for null before iterating.
     */
    @SerializedName("assignmentfiles")
    @Expose
    private List<OnlineAssignmentFilesModel> assignmentfiles = null;
    @SerializedName("submittedfiles")
    @Expose
    private List<OnlineAssignmentSubmittedFilesModel> submittedFiles = null;
    /**
     * Marks and Grades are kept as text while MaxMarks is an int. For example, comparing a mark of
     * "18" against maxMarks 20 means parsing the string first.
     */
    @SerializedName("Marks")
    @Expose
    private String marks;
    @SerializedName("Grades")
    @Expose
    private String grades;
    /**
     * This is a boxed Boolean, so getSubmitted returns null when the key is absent. Unboxing that
     * into a boolean throws NullPointerException.
     */
    @SerializedName("IsSubmitted")
    @Expose
    private Boolean isSubmitted;
    @SerializedName("MaxMarks")
    @Expose
    private int maxMarks;
    @SerializedName("Wordslimitation")
    @Expose
    private int wordsLimitation;

    public int getMaxMarks() {
        return maxMarks;
    }

    public String getTitle() {
        return title;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getDeadlineDate() {
        return deadlineDate;
    }

    public String getAssignmentDate() {
        return assignmentDate;
    }

    public Boolean getSubmitted() {
        return isSubmitted;
    }

    public int getChkDeadLineDate() {
        return chkDeadLineDate;
    }

    public String getDescription() {
        return description;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTeacherRemarks() {
        return teacherRemarks;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public String getRemarksGivenBy() {
        return remarksGivenBy;
    }

    public String getRemarksGivenDate() {
        return remarksGivenDate;
    }

    /**
     * Returns the list the object holds, not a copy, so changes made through it also change this
     * model.
     */
    public List<OnlineAssignmentFilesModel> getAssignmentfiles() {
        return assignmentfiles;
    }

    public List<OnlineAssignmentSubmittedFilesModel> getSubmittedFiles() {
        return submittedFiles;
    }

    public String getMarks() {
        return marks;
    }

    public int getWordsLimitation() {
        return wordsLimitation;
    }

    public String getGrades() {
        return grades;
    }
}
