/*
 * Shared constants for the FPU file merger: user-facing messages, the .fpu and report file
 * suffixes, record-type tags and error codes with their descriptions. FPUFileValidations appends
 * the suffixes to the output name when building file paths, and the field checks show the PAO
 * messages.
 */
package cra.standalone.paosubcontr.util;

public interface FPUFileMergerConstants {
	
	/**
	 * Application Title
	 */
	public static final String FILE_MEGER_UTILITY_TITLE = "File Merger Utility 1.09";
	
	/**
	 * message when invalid input directory is selected for processing
	 */
	
	public static final String fpuFileExtension=".fpu";
	public static final String message_InvalidExtension="Please select folder having files with extension .fpu ";
	public static final String message_FolderEmpty="Folder is Empty";
	public static final String message_singlefilefolder="Select a folder having atleast 2 fpu files";
	public static final String message_maxfilefolder="Select a folder having maximum of 100 fpu files";
	public static final String message_HashValidationFailure = "Hash validation failed for File:";
	public static final String message_InvalidFileSize="Output File name cannot be more than 20 characters";
	/**
	 * Appended straight after the output file name with no separator, so an output name of merged
	 * gives mergederr.html beside merged.fpu.
	 */
	public static final String error_html_extension = "err.html";
	/**
	 * Built the same way, giving mergedresp.html for an output name of merged.
	 */
	public static final String response_html_extension = "resp.html";
	public static final String message_fileCreationFailed = "File creation failed";
	public static final String message_fileCreationSuccessful = "File created Successfully at ";
	public static final String message_errorFile = "Error file generated at ";
	public static final String message_PAOIdMismatch = "PAO Id mismatch in file ";
	public static final String message_DestPathMissing = "Please specify the output file name";
	public static final String message_FileWritingFailed = "File could not be written";
	public static final String message_FilePathExists = "File name already exists";
	public static final String message_blankPAoAin = "Please enter a PAO Reg. No.";
	public static final String message_paoAinLength = "PAO Ain is of length 7";
	public static final String message_PAoInteger ="Please enter an integer value for PAO Reg. No. of length 7";
	public static final String message_invalidPAoAin="Invalid PAO Reg. No.";
	/**
	 * The same 20-character limit is written into message_InvalidFileSize, so the two must change
	 * together.
	 */
	public static final int fileNameLength = 20;
	/**
	 * A fixed line feed, not the platform line separator.
	 */
	public static final String newLineCharacter="\n";
	public static final String maxFPUVersion = "FPU 1.21";
	public static final String FileHeader = "FH";
	public static final String BatchHeader = "BH";
	public static final String DDOHeader = "DH";
	public static final String SubscriberDetail = "SD";
	public static final String uploadedby = "P";
	public static final String batchNo = "1";
	public static final String originalFile = "R";
	
	
	/**
	 * MRT Error File
	 */
	public static final int  fpu_version_mismatch_errorCode=100000;
	/**
	 * Each code pairs with the description that shares its name prefix below; the codes run
	 * consecutively from 100000.
	 */
	public static final int fpu_paoain_mismatch_errorCode = 100001;
	public static final int fpu_hashfail_mismatch_errorCode = 100002;
	public static final int fpu_correctionfile_errorCode = 100003;
	
	/**
	 * Keep one description per code above, matched by the shared name prefix.
	 */
	public static final String fpu_version_mismatch_errorDesc = "Wrong FPU Version";
	public static final String fpu_paoain_mismatch_errorDesc = "PAO Reg. No. Mismatch";
	public static final String fpu_hashfail_mismatch_errorDesc = "Invalid Hash";
	public static final String fpu_correctionfile_errorDesc = "Correction File";
}
