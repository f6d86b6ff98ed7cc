package cra.standalone.paosubcontr.util;

import cra.standalone.paosubcontr.PAOSubContrFMU;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class FPUfileMergerFieldVal {
	
	/**
	 * Method is used to check the whether the PAO selected is corresponding to
	 * the contained files or not.
	 * 
	 * @return boolean true if Pao selected is correct
	 * false if PAO selected is different from the contained files
	 * @throws IOException 
	 */
	public  static boolean checkPAOAinValidation() throws IOException{
    	String fileHeader=null;
		boolean validPAO = true;
		FileReader fr = null;
        // Checks every file rather than stopping at the first mismatch, so the user gets one
        // message for each mismatching file.
        for(int count = 0 ;count<PAOSubContrFMU.fileNames.length;count++){
	    	   
	    	    fr = new FileReader(PAOSubContrFMU.fileNames[count]);
	    	   
	    	    BufferedReader br = new BufferedReader(fr);
	    	    try {
	    	    	fileHeader = br.readLine();
	    	    } finally {
	    	    	br.close();
	    	    }
	    	    // The PAO number is the fourth caret-separated field of the first line. An empty
	    	    // file, or a header with fewer than four fields, counts as a mismatch.
	    	    String[] fh = fileHeader == null ? new String[0] : fileHeader.split("\\^");
	    	    // Comparison is case-insensitive against the trimmed text field.
	    	    if(fh.length < 4 || (fh[3]!= null && !fh[3].equalsIgnoreCase(PAOSubContrFMU.paoAinText.getText().trim()))){
					PAOSubContrFMU.showMessage(FPUFileMergerConstants.message_PAOIdMismatch + PAOSubContrFMU.fileNames[count].getAbsolutePath());
		    		   validPAO = false;	
	    	   }
        }
		return validPAO;
	}

	
	/**
	 * Method to validate the PAO Ain selected by the user.
	 * 
	 * @param paoAin 
	 * @return boolean true if Pao is valid 
	 * false if PAO is invalid
	 */
	 public static boolean validatePaoAin(String paoAin){
    		   		
 		int ain=0;
 			try{
 				 // parseInt also accepts negative numbers and any number of digits; the length is
 				 // not checked here.
 				 ain=Integer.parseInt(paoAin);
 				}// try block ends here
            catch(ArithmeticException ae){
             PAOSubContrFMU.showMessage(FPUFileMergerConstants.message_PAoInteger);
                   return false;
            }catch(NumberFormatException ne){
             PAOSubContrFMU.showMessage(FPUFileMergerConstants.message_PAoInteger);
                   return false;
            }
            System.out.println("ain" +ain);
            // the last digit is a check digit: remainder of the other digits divided by 7
            int div=ain/10;
            int quo=div/7;
            int rem=div-(7*quo);
            int mod=ain%10;
            // Returns false without showing any message, unlike the parse failures above.
            if(rem!=mod){ 
             return false;
            }     	
    		return true;
   }




	
	
	
	

}
