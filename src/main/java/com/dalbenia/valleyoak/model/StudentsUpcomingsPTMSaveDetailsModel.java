/*
 * Carries one saved PTM booking as Gson decodes it. It holds the schedule, timing and
 * schedule-to-student ids; the date and start and end times as text; the teacher's full name, type
 * and class-teacher flag; and the creation details. Only getters exist, so deserialization is the
 * only way the fields get filled.
 */
package com.dalbenia.valleyoak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentsUpcomingsPTMSaveDetailsModel {

    @SerializedName("FullName")
    @Expose
    private String fullName;
    /**
     * The date and times are strings, so ordering or comparing slots requires the caller to parse
     * them.
     */
    @SerializedName("PTMDate")
    @Expose
    private String pTMDate;
    @SerializedName("PTMEndTime")
    @Expose
    private String pTMEndTime;
    /**
     * Every id here is a boxed Integer, so its getter returns null when the key is missing.
     * Auto-unboxing that value into an int throws NullPointerException.
     */
    @SerializedName("StudentEnrollmentID")
    @Expose
    private Integer studentEnrollmentID;
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    /**
     * The Boolean flags return null rather than false when their keys are absent.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("CreatedBy")
    @Expose
    private Integer createdBy;
    @SerializedName("PTMStartTime")
    @Expose
    private String pTMStartTime;
    @SerializedName("IsClassTeacher")
    @Expose
    private Boolean isClassTeacher;
    @SerializedName("TeacherType")
    @Expose
    private Integer teacherType;
    @SerializedName("PTMScheduleTimingID")
    @Expose
    private Integer pTMScheduleTimingID;
    @SerializedName("SubjectID")
    @Expose
    private Integer subjectID;
    @SerializedName("PTMScheduleToStudentID")
    @Expose
    private Integer pTMScheduleToStudentID;
    @SerializedName("UserID")
    @Expose
    private Integer userID;
    @SerializedName("PTMScheduleID")
    @Expose
    private Integer pTMScheduleID;

    public Integer getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Boolean getActive() {
        return isActive;
    }

    public Boolean getClassTeacher() {
        return isClassTeacher;
    }

    /**
     * Accessor names keep the lower-case "p" of the field names, so callers must use getpTMDate,
     * getpTMScheduleID and the others exactly as spelled.
     */
    public String getpTMDate() {
        return pTMDate;
    }

    public String getpTMEndTime() {
        return pTMEndTime;
    }

    public Integer getpTMScheduleID() {
        return pTMScheduleID;
    }

    public Integer getpTMScheduleTimingID() {
        return pTMScheduleTimingID;
    }

    public Integer getpTMScheduleToStudentID() {
        return pTMScheduleToStudentID;
    }

    public String getpTMStartTime() {
        return pTMStartTime;
    }

    public Integer getStudentEnrollmentID() {
        return studentEnrollmentID;
    }

    public Integer getSubjectID() {
        return subjectID;
    }

    public Integer getTeacherType() {
        return teacherType;
    }

    public Integer getUserID() {
        return userID;
    }

    public String getFullName() {
        return fullName;
    }

}
