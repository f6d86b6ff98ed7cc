package cra.standalone.paosubcontr.util;

import cra.standalone.paosubcontr.FileOperation;
import cra.standalone.paosubcontr.PAOSubContrFMU;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * This class is used for performing validations on generated FPU File
 */
public class FPUFileValidations  {
	/**
	 * This method checks if extension of given file is .fpu.
	 * If extension is genuine then it returns true else returns false 
	 * @param files : total list of .fpu files selected for merging
	 * @param extension: extension of file, not used; .fpu is always checked
	 * @return true if all files have the .fpu extension
	 */
	public boolean checkFileExtension(File [] files,String extension) { 
		// The extension parameter is ignored; only the .fpu constant is compared, and
		// case-sensitively.
		String fileName = null;
		if (files != null) {
			for (int filecount = 0; filecount < files.length; filecount++) {
				fileName = files[filecount].getName();
				if(!fileName.endsWith(FPUFileMergerConstants.fpuFileExtension)){
					System.out.println("fileName:"+fileName);
					return false;
				}
				
			}
			return  true;
			}//end if
		// A null array counts as failure, but an empty array passes as true.
		return false;

	}
	
	/**
	 * This method validates the file by generating hash and comparing with the hash present in file
	 * @param filepath filepath of source files which needs to be validated
	 * @return true if file is valid
	 */
	public static boolean validateHashFromOpenFile(String filepath) {
	
	// Opened read-only, and closed however the check ends.
	try (RandomAccessFile raf = new RandomAccessFile(filepath, "r")) {
		long fileLength = 0;
		long hashForLine = 0;
		long lineNum = 0;
		long fileHash = 0;
		String hashOfFile = "";
		String calculatedHash = "";
		String line = null;
		
		// Sums the hashes of every line, including the stored hash line; that line's contribution
		// is subtracted again below.
		while((line = raf.readLine()) != null) {
			lineNum++;
			System.out.println("LineNum"+lineNum);
			hashForLine = getHashofLine(line);
			
			
			System.out.println("str"+line);
			System.out.println("inside while hashForLine"+hashForLine);
			fileHash = fileHash + hashForLine;
			System.out.println("inside while S_fileHash "+fileHash);
		}
		
		fileLength = raf.length();
		System.out.println("fileLength"+fileLength);
		// the stored hash is kept in the last 20 bytes of the file
		raf.seek(fileLength-20);
		hashOfFile = raf.readLine();
		System.out.println("hashOfFile"+hashOfFile);
		hashForLine = getHashofLine(hashOfFile);
		System.out.println("hashForLine"+hashForLine);
		// Removes the stored hash line from the running sum, so only content lines are compared
		// against the stored hash.
		fileHash = fileHash - hashForLine;
		System.out.println("S_fileHash"+fileHash);
		
		calculatedHash = FileOperation.get20digitHashCode(fileHash);
		System.out.println("CalculatedHash "+calculatedHash );
		
		raf.close();
		if (hashOfFile.trim().equals(calculatedHash.trim())){
			return true;
		}
	} catch (Exception e) {
		// Any read or parse error counts as a validation failure.
		return false;
	}
	return false;
		
	
	}	
	/**
	 * this method retrieves the hash value for the given line of input
	 * @param line line from file for which hashCode needs to be retrieved
	 * @return lineHash- hash code of given line
	 */
	public static long getHashofLine(String line) {
		 // A line that fails hashing contributes 0 to the file sum rather than aborting
		 // validation.
		 long lineHash = 0;
		 try {
		 lineHash = FileOperation.hashCode(line, false);
		 }catch (Exception e) {
		 e.printStackTrace();
		 return 0;
		 }
		return lineHash;
	
		}
	
	/**
	 * Method to check if the hash stored in the file is valid
	 * @param absoluteFilePath
	 * @return true if the hash is valid
	 */
	public static boolean chechHash(String absoluteFilePath)  {
		boolean result;
		        
			result = FPUFileValidations.validateHashFromOpenFile(absoluteFilePath);
			
			if (!result) {
				
				return false;
			}
			return true;
		
		
	}
	
	/**
	 * This method prepares the complete path for output file, error file and response file
	 * @return the complete output file path
	 */
	public static String getCompleteOutputFilePath(){
		// Paths are joined with the platform's file separator, and the results are also stored in
		// shared static fields for later use by the report writers.
		PAOSubContrFMU.outputFilePath = PAOSubContrFMU.outputPath + File.separator + PAOSubContrFMU.outputFileName + FPUFileMergerConstants.fpuFileExtension;
		PAOSubContrFMU.errorFilePath = PAOSubContrFMU.outputPath + File.separator + PAOSubContrFMU.outputFileName + FPUFileMergerConstants.error_html_extension;
		PAOSubContrFMU.responseFilePath = PAOSubContrFMU.outputPath + File.separator + PAOSubContrFMU.outputFileName + FPUFileMergerConstants.response_html_extension;
		System.out.println("output file path" + PAOSubContrFMU.outputFilePath);
		System.out.println("error file path" + PAOSubContrFMU.errorFilePath);
		System.out.println("response file path" + PAOSubContrFMU.responseFilePath);
		return PAOSubContrFMU.outputFilePath;
	}

}
