/*
 * Holds one sub-subject entry as Gson decodes it; StudentSubjectsModel keeps a list of these. The
 * fields cover ids, names and codes, display attributes such as colour and icon, flag fields, and
 * assessment limits like minimum marks, cut-off percentages and grace marks. Every field has a
 * getter and setter that only read or assign it. Fields are package-private, so same-package code
 * can also touch them directly.
 */
package com.dalbenia.valleyoak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subsubjects{
	/**
	 * LanguageTypeID is a String even though the other ids are int, so numeric comparisons need a
	 * parse first.
	 */
	@SerializedName("LanguageTypeID")
	@Expose
	String LanguageTypeID;
	/**
	 * IsBlock and the other Is* flags are held as text, not booleans. Any test has to compare
	 * strings, and a missing key leaves null.
	 */
	@SerializedName("IsBlock")
	@Expose
	String IsBlock;
	@SerializedName("ColorCode")
	@Expose
	String ColorCode;
	@SerializedName("MasterSubSubjectID")
	@Expose
	int MasterSubSubjectID;
	/**
	 * This uses the same JSON key as StudentSubjectsModel's MasterSubjectID, so code that groups
	 * sub-subjects under their subject can match on it. Gson does not check that the two values
	 * agree.
	 */
	@SerializedName("MasterSubjectID")
	@Expose
	int MasterSubjectID;
	@SerializedName("Subjectlevel")
	@Expose
	String Subjectlevel;
	/**
	 * Credits is a primitive int, so a missing or null value reads as 0, which looks the same as
	 * an explicit 0.
	 */
	@SerializedName("Credits")
	@Expose
	int Credits;
	@SerializedName("Threshold")
	@Expose
	String Threshold;
	/**
	 * Optional1 (a boolean from key "Optional1") and Optional (a String from key "Optional") are
	 * separate fields. Setting one leaves the other untouched.
	 */
	@SerializedName("Optional1")
	@Expose
	boolean Optional1;
	@SerializedName("Optional")
	@Expose
	String Optional;
	@SerializedName("IsLanguage")
	@Expose
	String IsLanguage;
	@SerializedName("IsAcademic")
	@Expose
	String IsAcademic;
	@SerializedName("IsCGPA")
	@Expose
	String IsCGPA;
	@SerializedName("Theory")
	@Expose
	String Theory;
	@SerializedName("Practical")
	@Expose
	String Practical;
	@SerializedName("IsDiscipline")
	@Expose
	String IsDiscipline;
	@SerializedName("IsReligious")
	@Expose
	String IsReligious;
	@SerializedName("IsCocurricular")
	@Expose
	String IsCocurricular;
	@SerializedName("SubjectID")
	@Expose
	int SubjectID;
	@SerializedName("Description")
	@Expose
	String Description;
	@SerializedName("SequenceNo")
	@Expose
	int SequenceNo;
	/**
	 * Primitive booleans such as InterDisciplinary, Retest and CommonForAllStudents read as false
	 * when their key is absent.
	 */
	@SerializedName("InterDisciplinary")
	@Expose
	boolean InterDisciplinary;
	/**
	 * TermMinMarks is an int, while PracticalMinMarks and every cut-off percentage are strings.
	 * For example, a PracticalMinMarks of "10" must be parsed before adding it to a TermMinMarks
	 * of 33.
	 */
	@SerializedName("TermMinMarks")
	@Expose
	int TermMinMarks;
	@SerializedName("PracticalMinMarks")
	@Expose
	String PracticalMinMarks;
	@SerializedName("TermCutoffPercentage")
	@Expose
	String TermCutoffPercentage;
	@SerializedName("OverallCutOffPercentage")
	@Expose
	String OverallCutOffPercentage;
	/**
	 * GraceMarks is also text, so it is null when absent, not 0.
	 */
	@SerializedName("GraceMarks")
	@Expose
	String GraceMarks;
	@SerializedName("Retest")
	@Expose
	boolean Retest;
	@SerializedName("PracticalTermCutoffPercentage")
	@Expose
	String PracticalTermCutoffPercentage;
	@SerializedName("PracticalOverallCutoffPercentage")
	@Expose
	String PracticalOverallCutoffPercentage;
	/**
	 * IconPath and ColorCode are stored exactly as received. Nothing here checks that they are
	 * well formed.
	 */
	@SerializedName("IconPath")
	@Expose
	String IconPath;
	@SerializedName("LanguageTypeName")
	@Expose
	String LanguageTypeName;
	@SerializedName("CommonForAllStudents")
	@Expose
	boolean CommonForAllStudents;
	@SerializedName("SubjectName")
	@Expose
	String SubjectName;
	@SerializedName("SubjectCode")
	@Expose
	String SubjectCode;
	/**
	 * SubjectTypeID is 0 when the key is missing.
	 */
	@SerializedName("SubjectTypeID")
	@Expose
	int SubjectTypeID;
	@SerializedName("ShortCode")
	@Expose
	String ShortCode;
	/**
	 * Setters assign without any checks. Passing null to a String setter stores null, and later
	 * getters return it.
	 */
	public void setLanguageTypeID(String LanguageTypeID){
		this.LanguageTypeID=LanguageTypeID;
	}
	public String getLanguageTypeID(){
		return LanguageTypeID;
	}
	public void setIsBlock(String IsBlock){
		this.IsBlock=IsBlock;
	}
	public String getIsBlock(){
		return IsBlock;
	}
	public void setColorCode(String ColorCode){
		this.ColorCode=ColorCode;
	}
	public String getColorCode(){
		return ColorCode;
	}
	public void setMasterSubSubjectID(int MasterSubSubjectID){
		this.MasterSubSubjectID=MasterSubSubjectID;
	}
	public int getMasterSubSubjectID(){
		return MasterSubSubjectID;
	}
	public void setMasterSubjectID(int MasterSubjectID){
		this.MasterSubjectID=MasterSubjectID;
	}
	public int getMasterSubjectID(){
		return MasterSubjectID;
	}
	public void setSubjectlevel(String Subjectlevel){
		this.Subjectlevel=Subjectlevel;
	}
	public String getSubjectlevel(){
		return Subjectlevel;
	}
	public void setCredits(int Credits){
		this.Credits=Credits;
	}
	public int getCredits(){
		return Credits;
	}
	public void setThreshold(String Threshold){
		this.Threshold=Threshold;
	}
	public String getThreshold(){
		return Threshold;
	}
	public void setOptional1(boolean Optional1){
		this.Optional1=Optional1;
	}
	/**
	 * Boolean getters here are named getX rather than isX. This one returns false when the key was
	 * absent, the same as an explicit false.
	 */
	public boolean getOptional1(){
		return Optional1;
	}
	public void setOptional(String Optional){
		this.Optional=Optional;
	}
	public String getOptional(){
		return Optional;
	}
	public void setIsLanguage(String IsLanguage){
		this.IsLanguage=IsLanguage;
	}
	public String getIsLanguage(){
		return IsLanguage;
	}
	public void setIsAcademic(String IsAcademic){
		this.IsAcademic=IsAcademic;
	}
	public String getIsAcademic(){
		return IsAcademic;
	}
	public void setIsCGPA(String IsCGPA){
		this.IsCGPA=IsCGPA;
	}
	public String getIsCGPA(){
		return IsCGPA;
	}
	public void setTheory(String Theory){
		this.Theory=Theory;
	}
	public String getTheory(){
		return Theory;
	}
	public void setPractical(String Practical){
		this.Practical=Practical;
	}
	public String getPractical(){
		return Practical;
	}
	public void setIsDiscipline(String IsDiscipline){
		this.IsDiscipline=IsDiscipline;
	}
	public String getIsDiscipline(){
		return IsDiscipline;
	}
	public void setIsReligious(String IsReligious){
		this.IsReligious=IsReligious;
	}
	public String getIsReligious(){
		return IsReligious;
	}
	public void setIsCocurricular(String IsCocurricular){
		this.IsCocurricular=IsCocurricular;
	}
	public String getIsCocurricular(){
		return IsCocurricular;
	}
	public void setSubjectID(int SubjectID){
		this.SubjectID=SubjectID;
	}
	public int getSubjectID(){
		return SubjectID;
	}
	public void setSubjectName(String SubjectName){
		this.SubjectName=SubjectName;
	}
	public String getSubjectName(){
		return SubjectName;
	}
	public void setSubjectCode(String SubjectCode){
		this.SubjectCode=SubjectCode;
	}
	public String getSubjectCode(){
		return SubjectCode;
	}
	public void setShortCode(String ShortCode){
		this.ShortCode=ShortCode;
	}
	public String getShortCode(){
		return ShortCode;
	}
	public void setDescription(String Description){
		this.Description=Description;
	}
	public String getDescription(){
		return Description;
	}
	public void setSequenceNo(int SequenceNo){
		this.SequenceNo=SequenceNo;
	}
	/**
	 * The class does not sort by SequenceNo; any ordering by this value is up to the caller.
	 */
	public int getSequenceNo(){
		return SequenceNo;
	}
	public void setSubjectTypeID(int SubjectTypeID){
		this.SubjectTypeID=SubjectTypeID;
	}
	public int getSubjectTypeID(){
		return SubjectTypeID;
	}
	public void setInterDisciplinary(boolean InterDisciplinary){
		this.InterDisciplinary=InterDisciplinary;
	}
	public boolean getInterDisciplinary(){
		return InterDisciplinary;
	}
	public void setTermMinMarks(int TermMinMarks){
		this.TermMinMarks=TermMinMarks;
	}
	public int getTermMinMarks(){
		return TermMinMarks;
	}
	public void setPracticalMinMarks(String PracticalMinMarks){
		this.PracticalMinMarks=PracticalMinMarks;
	}
	public String getPracticalMinMarks(){
		return PracticalMinMarks;
	}
	public void setTermCutoffPercentage(String TermCutoffPercentage){
		this.TermCutoffPercentage=TermCutoffPercentage;
	}
	public String getTermCutoffPercentage(){
		return TermCutoffPercentage;
	}
	public void setOverallCutOffPercentage(String OverallCutOffPercentage){
		this.OverallCutOffPercentage=OverallCutOffPercentage;
	}
	public String getOverallCutOffPercentage(){
		return OverallCutOffPercentage;
	}
	public void setGraceMarks(String GraceMarks){
		this.GraceMarks=GraceMarks;
	}
	public String getGraceMarks(){
		return GraceMarks;
	}
	public void setRetest(boolean Retest){
		this.Retest=Retest;
	}
	public boolean getRetest(){
		return Retest;
	}
	public void setPracticalTermCutoffPercentage(String PracticalTermCutoffPercentage){
		this.PracticalTermCutoffPercentage=PracticalTermCutoffPercentage;
	}
	public String getPracticalTermCutoffPercentage(){
		return PracticalTermCutoffPercentage;
	}
	public void setPracticalOverallCutoffPercentage(String PracticalOverallCutoffPercentage){
		this.PracticalOverallCutoffPercentage=PracticalOverallCutoffPercentage;
	}
	public String getPracticalOverallCutoffPercentage(){
		return PracticalOverallCutoffPercentage;
	}
	public void setIconPath(String IconPath){
		this.IconPath=IconPath;
	}
	public String getIconPath(){
		return IconPath;
	}
	public void setLanguageTypeName(String LanguageTypeName){
		this.LanguageTypeName=LanguageTypeName;
	}
	public String getLanguageTypeName(){
		return LanguageTypeName;
	}
	public void setCommonForAllStudents(boolean CommonForAllStudents){
		this.CommonForAllStudents=CommonForAllStudents;
	}
	/**
	 * Returns false both when the key was absent and when it was explicitly false.
	 */
	public boolean getCommonForAllStudents(){
		return CommonForAllStudents;
	}
}
