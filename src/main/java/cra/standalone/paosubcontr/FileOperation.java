/*
 * Validates the merger form, which lives in static fields of PAOSubContrFMU, and then builds the
 * merged output file. validateFile checks the output name, that the target file does not already
 * exist, and the PAO Reg. No.; each failure shows a message, clears the field and returns false,
 * and success leads to writeFile. writeFile appends the file header, batch header and one DDO
 * block per input file to a buffer, generates the response file from the collected DTOs and writes
 * the buffer. hashSavedFile then reads the written file back and appends a 20-digit sum of
 * position-weighted line hashes.
 */
package cra.standalone.paosubcontr;

import com.jalbenix.common.util.file.CRABasicFileWriter;

import cra.standalone.paosubcontr.dto.FPUMergerlListDTO;
import cra.standalone.paosubcontr.util.FPUFileMergerConstants;
import cra.standalone.paosubcontr.util.FPUFileValidations;
import cra.standalone.paosubcontr.util.FPUMergerHTMLFileGenerator;
import cra.standalone.paosubcontr.util.FPUfileMergerFieldVal;
import cra.standalone.paosubcontr.util.HeaderDetail;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/* ------------------------------------------------------------------------------------
File            : 	FileOperation.java

Purpose	: 'Validates the merger input and writes the merged FPU file
------------------------------------------------------------------------------------*/
public class FileOperation {

  /**
   * Returns true only when every check passes and writeFile returns true; each failing check
   * returns at once, so val is still true whenever a later check is reached.
   */
  public boolean validateFile() throws IOException
  {
    boolean val = true;
    System.out.println("outputfilenameText.toString()"+PAOSubContrFMU.outputfilenameText.getText().trim());
    System.out.println("outputfilenameText.getText().toString().length()"+PAOSubContrFMU.outputfilenameText.getText().length());
    
    //------- Checking the validation of the Output File Name -------//
    if(val && (PAOSubContrFMU.outputfilenameText.getText().trim().equalsIgnoreCase("") || PAOSubContrFMU.outputfilenameText.getText().length()==0))
    {
        // Reached when the field is empty or holds only spaces, because the trimmed text is
        // compared with the empty string.
        PAOSubContrFMU.showMessage("Please specify the output file name");
        PAOSubContrFMU.outputfilenameText.setText("");
        val = false;
        return false;
    }   
    else if((val) && (PAOSubContrFMU.outputFileName != null && PAOSubContrFMU.outputFileName.length() > FPUFileMergerConstants.fileNameLength))
    {
         // The length tested is outputFileName, the name part of the file picked in the output
         // dialog, against FPUFileMergerConstants.fileNameLength; when outputFileName is null this
         // check is skipped.
         PAOSubContrFMU.showMessage("Output File name cannot be more than 20 characters");
         PAOSubContrFMU.outputfilenameText.setText("");
         val = false;
         return false;
    }
    else if((val) && (PAOSubContrFMU.outputfilenameText != null ))
    {
        // The full path is stored in the shared static field because writeFile and the success
        // message in PAOSubContrFMU both read it from there.
        PAOSubContrFMU.outputFilePath = FPUFileValidations.getCompleteOutputFilePath();
        File outputFile = new File(PAOSubContrFMU.outputFilePath);
        System.out.println("PAOSubContrFMU.outputFilePath"+PAOSubContrFMU.outputFilePath);
        // An existing file at the target path is refused rather than overwritten, and the user
        // must pick another name.
        if(outputFile.getAbsoluteFile().exists()){
        	System.out.println("folder.getParentFile()"+outputFile.getAbsoluteFile());
        	PAOSubContrFMU.showMessage("File name already exists");
            PAOSubContrFMU.outputfilenameText.setText("");
            val = false;
            return false;
        }
    }
    // A blank PAO Reg. No. gets its own message before the format check below is run.
    if(val
        && PAOSubContrFMU.paoAinText!= null
        && PAOSubContrFMU.paoAinText.getText().trim().equalsIgnoreCase(""))
     {
          PAOSubContrFMU.showMessage("Please enter a PAO Reg. No.");
          val = false;
          PAOSubContrFMU.paoAinText.setText("");
          return false;
     }
     if(val
        && PAOSubContrFMU.paoAinText!= null  ){
           // The trimmed number is checked by FPUfileMergerFieldVal.validatePaoAin; a false result
           // rejects it and clears the field.
           val = FPUfileMergerFieldVal.validatePaoAin(PAOSubContrFMU.paoAinText.getText().trim());
           if(!val){
             PAOSubContrFMU.showMessage("Invalid PAO Reg. No.");
             PAOSubContrFMU.paoAinText.setText("");
             return false;
           }
     }
    if(val)
    {
      try
      {
        // writeFile can also return false without throwing when the header hash check fails or no
        // input files are set, and that false becomes the result of this method.
        val = writeFile(PAOSubContrFMU.outputFilePath);
        // HeaderDetail.setLineNo is called after a write attempt on both the normal and the
        // IOException path.
        HeaderDetail.setLineNo();
        System.out.println("file name"+PAOSubContrFMU.inputfilenameText.getText()+"/"+PAOSubContrFMU.outputfilenameText.getText()+".fpu");
      }
      catch(IOException io)
      {
        System.out.println("IOException");
        io.printStackTrace();
        HeaderDetail.setLineNo();
        // An IOException from writeFile is reported here and turned into a false result instead of
        // reaching the caller.
        PAOSubContrFMU.showMessage("File could not be written");
         val = false;

        return false;
      }
      
      
    }
     
    return val;
  } 
  
  
  
  /* ------------------------------------------------------------------------------------
  Function      : writeFile
  Description      : This  is used to write  the formatted file to the specified output path
--------------------------------------------------------------------------------------*/
  public boolean writeFile(String destinationPath) throws IOException
  {
   
    StringBuffer fileBuffer = new StringBuffer();
    // HeaderDetail.validate runs before the file list is checked; a false result stops the merge
    // and points the user at errorFilePath.
    boolean hashValid = HeaderDetail.validate();
    
    // A null or empty file list also stops the merge with the same error-file message.
    if(PAOSubContrFMU.fileNames == null || PAOSubContrFMU.fileNames.length == 0 || !hashValid)
    {
      PAOSubContrFMU.showMessage("Error file generated at "+PAOSubContrFMU.errorFilePath);
      return false;
    }


    // Buffer order is file header, newline, batch header, newline, then the DDO blocks that
    // getDDOHeader appends for each input file.
    HeaderDetail headerDetail  = new HeaderDetail();
    headerDetail.getFileHeader(fileBuffer);
    fileBuffer.append("\n");
    headerDetail.getBatchHeader(fileBuffer);
    fileBuffer.append("\n");
    ArrayList<FPUMergerlListDTO> fpuMergerList = new ArrayList<FPUMergerlListDTO>();
    FPUMergerlListDTO fpuMergerlListDTO = null;
    // One DTO per input file is collected, in the order listFiles returned the files.
    for (int count = 0 ; count < PAOSubContrFMU.fileNames.length ; count++)
    {
      System.out.println("For file :"+PAOSubContrFMU.fileNames[count].getAbsolutePath());      
      fpuMergerlListDTO = headerDetail.getDDOHeader(PAOSubContrFMU.fileNames[count],fileBuffer);  
      fpuMergerList.add(fpuMergerlListDTO);
    }
    
    System.out.println("FPUMergerList.size()"+fpuMergerList.size());
    // Only prints the per-DDO counts held in each DTO's merger list; nothing is changed.
    for(int i=0;i<fpuMergerList.size();i++){
    	fpuMergerlListDTO = fpuMergerList.get(i);
    	for(int k=0;k<fpuMergerlListDTO.getMergerList().size();k++){
    		System.out.println("no of subs:"+fpuMergerlListDTO.getMergerList().get(k).getPranCount()+"for DDO"+fpuMergerlListDTO.getMergerList().get(k).getDDORegNo());
    	}    	
    }
    
    System.out.println(" :::::::: "+ fileBuffer.toString());
    FPUMergerHTMLFileGenerator fpuMergerHTMLFileGenerator = new FPUMergerHTMLFileGenerator();
    // The response file is generated from the collected DTOs before the merged file is written.
    fpuMergerHTMLFileGenerator.generateResponseFile(fpuMergerList);
    System.out.println("ddo"+PAOSubContrFMU.ddoId.toString());
    // The buffer is written to the shared outputFilePath, not to the destinationPath argument.
    CRABasicFileWriter.writeFileLocal(PAOSubContrFMU.outputFilePath,fileBuffer);
    //-------------- Calculate the HASH for file and write into output file-------------//
    hashSavedFile(PAOSubContrFMU.outputFilePath);
    return true;
  }
  
  
  
  /* ------------------------------------------------------------------------------------
Procedure   : public static void hashSavedFile(String filepath)
Description   : This function reads a file, sums the hash of each line
     and appends the total as a 20 digit value at the end of the file
------------------------------------------------------------------------------------*/
public static void hashSavedFile(String filepath) {
    // Exceptions are only printed, so a failure here does not change writeFile's true result.
    try {
        long fileLength = 0;
        long hashForLine = 0;
        long fileHash = 0;
        RandomAccessFile raf = null;
        // A path without the .fpu suffix gets it added, so the file opened is path plus ".fpu";
        // mode "rw" creates the file if it is absent.
        if (!filepath.endsWith(".fpu")) {
            filepath = filepath + ".fpu";
            raf = new RandomAccessFile(filepath, "rw");
        } else {

            raf = new RandomAccessFile(filepath, "rw");
        } 
        String line = null;
        // RandomAccessFile.readLine strips line terminators, so only the characters of each line
        // are hashed; a line "AB" adds 65*1 + 66*2 = 197 to the sum.
        while ( (line = raf.readLine()) != null) {
            hashForLine = getHashofLine(line);
            fileHash+=hashForLine;
        }
       // The hash is appended right after the last byte of the file, with no newline added by this
       // method; writeBytes writes the low byte of each character.
       fileLength = raf.length();
       raf.seek(fileLength);
       raf.writeBytes(get20digitHashCode(fileHash));
       raf.close();
    }
    catch(Exception e) {
        e.printStackTrace();
     }
 }

/* ------------------------------------------------------------------------------------
    Procedure   : public static long getHashofLine(String line)
    Description :  This function accepts the string & returns its hash.
------------------------------------------------------------------------------------*/
public static long getHashofLine( String line) {
    // Calls hashCode without the caret term; if it throws, the error is printed and 0 is returned,
    // so that line adds nothing to the file sum.
    long lineHash = 0;
    try {
        lineHash = hashCode(line, false);
    } catch (Exception e) {
        e.printStackTrace();
    }
    return lineHash;
}


/* ------------------------------------------------------------------------------------
Procedure      : public static String get20digitHashCode(long hashCode)
Description    : This function pads the calculated hashcode of file to 20 characters by prefixing zeros
Return values   : The zero padded hash code.
------------------------------------------------------------------------------------*/
public static String get20digitHashCode(long hashCode)
{
    // A long has at most 19 digits plus a sign, so the result is always 20 characters: 197 becomes
    // "00000000000000000197", and -5 becomes eighteen zeros followed by "-5".
    String hashCodeStr= Long.toString(hashCode);
    StringBuffer sb = new StringBuffer();
    for( int i = hashCodeStr.length() ; i < 20 ; i++ ){
        sb.append( '0' );
    }
    sb.append( hashCodeStr );
    return sb.toString();
}

/* ------------------------------------------------------------------------------------
Procedure       : static public long hashCode (String recStr, boolean includeCaret)
Description     : Sums each character weighted by its 1-based position; optionally adds
                  a trailing '^' at the next position.
Input           : recStr - the record, includeCaret - whether to count the trailing '^'
Return          : the hash of the record
------------------------------------------------------------------------------------*/
public static long hashCode (String recStr, boolean includeCaret) {

	// Each character is multiplied by its 1-based position; for "AB" with includeCaret, 65*1 +
	// 66*2 = 197, and after the loop i is 2, so '^' (94) * 3 = 282 is added for 479.
	long hc = 0L;
	int i;
	for (i=0; i<recStr.length(); i++){
		hc += recStr.charAt(i) * (i + 1);
	}
	if (includeCaret){
		hc += '^' * (i + 1);
	}
	return hc;
 }

}
