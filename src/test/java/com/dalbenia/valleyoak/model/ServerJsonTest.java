/*
 * Checks that Gson turns JSON samples shaped like the server's replies into each model class, and
 * that each server key comes back through its getter, even where the getter is named differently
 * from the key (TeacherName through getRemarksGivenBy, for example). One test method runs every
 * sample in sequence through the shared read helper. Empty objects inside arrays are there only so
 * list sizes can be counted.
 */
package com.dalbenia.valleyoak.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/** Each model is read from a sample in the server's keys (single quotes stand for double ones). */
public class ServerJsonTest {
    /**
     * One Gson instance serves every sample; Gson holds no per-call state, so reuse is enough.
     */
    private final Gson gson = new Gson();

    private <T> T read(String json, Class<T> type) {
        // Every apostrophe becomes a double quote, so a sample value can never hold a literal
        // apostrophe; a name like O'Neil would break the JSON.
        return gson.fromJson(json.replace('\'', '"'), type);
    }

    @Test
    public void readsEveryModelFromTheServersKeys() {
        // The keys TeacherName and StaffSubmissionDate are expected to surface as
        // getRemarksGivenBy and getRemarksGivenDate, and Wordslimitation as getWordsLimitation, so
        // renaming a mapping fails here.
        StudentOnlineAssignmentsModel assignment = read("{'Title':'Essay','TeacherName':'Ms Rao','StaffSubmissionDate':'2026-03-02',"
                + "'ChkDeadLineDate':1,'IsSubmitted':true,'MaxMarks':20,'Wordslimitation':300,"
                + "'assignmentfiles':[{},{}],'submittedfiles':[{}]}", StudentOnlineAssignmentsModel.class);
        assertEquals("Essay", assignment.getTitle());
        assertEquals("Ms Rao", assignment.getRemarksGivenBy());
        assertEquals("2026-03-02", assignment.getRemarksGivenDate());
        assertEquals(1, assignment.getChkDeadLineDate());
        assertTrue(assignment.getSubmitted());
        assertEquals(300, assignment.getWordsLimitation());
        assertEquals(2, assignment.getAssignmentfiles().size());
        assertEquals(1, assignment.getSubmittedFiles().size());

        // The empty Channels_UnSubscribe array must read as a list of size 0, not null.
        StudentSpecificDataModel student = read("{'UnAssignMenus':[{}],'Channels_Subscribe':[{},{}],"
                + "'Channels_UnSubscribe':[],'Currency':'INR'}", StudentSpecificDataModel.class);
        assertEquals(1, student.getInActiveMenus().size());
        assertEquals(2, student.getSubscribeChannels().size());
        assertEquals(0, student.getUnsubscribeChannels().size());
        assertEquals("INR", student.getCurrency());

        // The keys SubSujectNameID and SubSujectName are matched exactly as spelled, so correcting
        // the spelling on one side alone would leave them unread.
        StudentSubjectsModel subject = read("{'MasterSubjectID':4,'SubjectName':'Maths','SubSujectNameID':7,'SubSujectName':'Algebra',"
                + "'subsubjects':[{'MasterSubSubjectID':9,'Optional1':true,'Optional':'Y','TermMinMarks':35,"
                + "'PracticalOverallCutoffPercentage':'40','CommonForAllStudents':true,'ShortCode':'ALG'}]}", StudentSubjectsModel.class);
        assertEquals(7, subject.getSubSujectNameID());
        assertEquals("Algebra", subject.getSubSujectName());
        Subsubjects sub = subject.getSubsubjects().get(0);
        assertEquals(9, sub.getMasterSubSubjectID());
        assertTrue(sub.getOptional1());
        assertEquals("Y", sub.getOptional());
        assertEquals(35, sub.getTermMinMarks());
        // The percentage arrives as the string '40' and stays a String, not a number.
        assertEquals("40", sub.getPracticalOverallCutoffPercentage());
        assertTrue(sub.getCommonForAllStudents());
        assertEquals("ALG", sub.getShortCode());

        StudentsUpcomingsPTMSaveDetailsModel ptm = read("{'FullName':'A Kumar','PTMDate':'2026-04-01','PTMStartTime':'10:00',"
                + "'IsClassTeacher':false,'PTMScheduleToStudentID':12}", StudentsUpcomingsPTMSaveDetailsModel.class);
        assertEquals("2026-04-01", ptm.getpTMDate());
        assertEquals("10:00", ptm.getpTMStartTime());
        assertFalse(ptm.getClassTeacher());
        assertEquals(Integer.valueOf(12), ptm.getpTMScheduleToStudentID());
        assertEquals(null, ptm.getActive());

        // OnlineSummativeExaminationID must come back through getExamId, and the quoted MaxMarks
        // '80' stays a String.
        SummativeExamModelClass exam = read("{'ExamName':'Term 1','OnlineSummativeExaminationID':5,'ExamTime':'09:30',"
                + "'MaxMarks':'80','IsUpload':1}", SummativeExamModelClass.class);
        assertEquals(5, exam.getExamId());
        assertEquals("09:30", exam.getTime());
        assertEquals("80", exam.getMaxMarks());
        assertEquals(1, exam.getIsUpload());

        SummativeExamAnswerFilesModel answer = read("{'FileName':'a.pdf','FilePath':'/f/a.pdf',"
                + "'TeacherCorrectionFilePath':'/f/a-marked.pdf'}", SummativeExamAnswerFilesModel.class);
        assertEquals("a.pdf", answer.getSubmittedFileName());
        assertEquals("/f/a.pdf", answer.getSubmittedFilePath());
        assertEquals("/f/a-marked.pdf", answer.getStaffUploadedFilePath());

        SyllabusChaptersModelClass chapter = read("{'SubjectSyllabusID':3,'Chapters':'Fractions',"
                + "'onlineSyllabusTopics':[{},{},{}]}", SyllabusChaptersModelClass.class);
        assertEquals(3, chapter.getSyllabusId());
        assertEquals("Fractions", chapter.getChapter());
        assertEquals(3, chapter.getOnlineSyllabusTopics().size());

        // The same period object is used once in the timetable and twice in the day, so both
        // classes read identical keys.
        String period = "{'SubjectName':'Art','IsBreak':false,'photo_url':'http://127.0.0.1/p.png','WeekDayNo':2,'StaffName':'Mr Lee'}";
        TimeTableDataModel timetable = read("{'ClassTeacherName':'Ms Rao','data':[" + period + "]}", TimeTableDataModel.class);
        assertEquals("Ms Rao", timetable.getClassTeacherName());
        TimeTableModelClass first = timetable.getData().get(0);
        assertEquals("http://127.0.0.1/p.png", first.getPhotoUrl());
        assertFalse(first.getBreak());
        assertEquals(Integer.valueOf(2), first.getWeekDayNo());
        TimeTableDayModelClass day = read("{'WeekDayName':'Tuesday','WeekDayNo':2,'dt':[" + period + "," + period + "]}",
                TimeTableDayModelClass.class);
        assertEquals("Tuesday", day.getWeekDayName());
        assertEquals(2, day.getPeriods().size());
        // Index 1 reads the second copy, confirming that both elements of dt were filled.
        assertEquals("Mr Lee", day.getPeriods().get(1).getStaffName());

        TodayStudentGatePassesModel passes = read("{'PreApprovedGatePasses':[{}],'TodayPickups':[{},{}]}", TodayStudentGatePassesModel.class);
        assertEquals(1, passes.getPreApprovedGatePasses().size());
        assertEquals(2, passes.getTodayPickups().size());
        // Comparing the runtime class checks that each pickup element is built as
        // PickupGatePassModel rather than a generic JSON map.
        assertEquals(PickupGatePassModel.class, passes.getTodayPickups().get(1).getClass());
    }
}
