/*
 * Builds one merged caret-delimited file from several selected input files, after checking those
 * inputs. validate reads the first two lines of each file in PAOSubContrFMU.fileNames and checks
 * its hash, version, PAO registration number and batch type; if any check fails it writes an HTML
 * error report. getFileHeader, getBatchHeader and getDDOHeader then append FH, BH, DH and SD
 * records to a shared StringBuffer. getFileHeader must run before getBatchHeader, because it
 * stores the PAO registration number in PAOSubContrFMU.paoAin. Every record takes its first field
 * from the shared PAOSubContrFMU.lineNo counter, so setLineNo restarts the numbering and the order
 * of calls fixes the sequence.
 */
package cra.standalone.paosubcontr.util;

import com.jalbenix.common.util.HtmlFileGenerator;

import cra.standalone.paosubcontr.PAOSubContrFMU;
import cra.standalone.paosubcontr.dto.FPUMergerDtlDTO;
import cra.standalone.paosubcontr.dto.FPUMergerErrDTO;
import cra.standalone.paosubcontr.dto.FPUMergerlListDTO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

/**
 * This class performs multiple file generation
 * and validation of the files
 */
public class HeaderDetail 
{
	/**
	 * This method is used to add records of File Header in
	 * the Final File
	 * 
	 * @args fileBuffer
	 * @throws IOException
	 */
	public void getFileHeader(StringBuffer fileBuffer) throws IOException {
		Vector<String> gVectorFH = new Vector<String>();

		String fileHeader = null;
		int count = 0;
		// only the header of the first selected file is used
		if (count < PAOSubContrFMU.fileNames.length) 
		{		
			FileReader fr = new FileReader(PAOSubContrFMU.fileNames[count]);
			BufferedReader br = new BufferedReader(fr);
			fileHeader = br.readLine();

			fr.close();
			br.close();
		}
		
		// The caret is escaped because split takes a regular expression. Fields 3 and 4 of the
		// first file's header are copied, and field 3 is also kept in paoAin for the batch header.
		String[] fh=fileHeader.split("\\^");
		gVectorFH.add(String.valueOf(getLineNo()));
		gVectorFH.addElement("FH");
		gVectorFH.addElement("P");
		
		PAOSubContrFMU.paoAin=fh[3];

		gVectorFH.addElement(fh[3]);
		gVectorFH.addElement(fh[4]);
		gVectorFH.addElement("1");
		gVectorFH.addElement("");
		gVectorFH.addElement("FPU 1.21");
		gVectorFH.addElement("");
		gVectorFH.addElement("");
		gVectorFH.addElement("");
		gVectorFH.addElement("");
		fh=null;
		// No newline is appended here, unlike after the DH and SD records, so the caller decides
		// the line break after FH.
		fileBuffer.append(getCaretLine(gVectorFH));
		
	}
	/**
	 * This method is used to add records of Batch Header in
	 * the Final File
	 * 
	 * @args fileBuffer
	 * @throws IOException
	 */
	public void getBatchHeader(StringBuffer fileBuffer) throws IOException 

	{
		Vector<String> gVectorBH = new Vector<String>();
		String[] batchHeader = new String[PAOSubContrFMU.fileNames.length];	
		
		int totalSubscribeCount = 0;
		BigDecimal totalGovtContAmt=new BigDecimal(0);
		BigDecimal totalSubsContAmt=new BigDecimal(0);

		FileReader fr =null;
		BufferedReader br =null;
		for (int count = 0; count < PAOSubContrFMU.fileNames.length; count++)
		{			
			 fr = new FileReader(PAOSubContrFMU.fileNames[count]);
			 br = new BufferedReader(fr);
			// The first line is the file header; the second is the batch header whose totals are
			// summed across files.
			br.readLine();			
			batchHeader[count] = br.readLine();
			br.close();
			
			String[] bh=batchHeader[count].split("\\^");

			// Field 9 is the subscriber count. Fields 10 and 11 are added only when both are
			// non-empty, otherwise neither is. Example: two files with counts 3 and 5, government
			// amounts 100.50 and 200, and subscriber amounts 50 and 75.25 give 8, 300.50 and
			// 125.25.
			totalSubscribeCount+=Integer.parseInt(bh[9]);
			System.out.println("bh[9]" + bh[9] + "bh[10]" + bh[10]);
			if (!bh[10].equalsIgnoreCase("") && !bh[11].equalsIgnoreCase(""))
			{
				totalGovtContAmt=totalGovtContAmt.add(new BigDecimal(bh[10]));
				totalSubsContAmt=totalSubsContAmt.add(new BigDecimal(bh[11]));
			}
			else
			{
				totalGovtContAmt=totalGovtContAmt.add(new BigDecimal(0));
				totalSubsContAmt=totalSubsContAmt.add(new BigDecimal(0));
			}			
		}
		// Each reader is already closed once its batch header is read; closing the last again
		// does no harm.
		fr.close();
		br.close();
		System.out.println("totalSubscribeCount" + totalSubscribeCount);
		System.out.println("totalGovtAmt" + totalGovtContAmt);
		System.out.println("totalSubsContAmt" + totalSubsContAmt);

		gVectorBH.addElement(String.valueOf(getLineNo()));
		gVectorBH.addElement("BH");
		gVectorBH.addElement("1");
		gVectorBH.addElement("R");
		// Uses the value getFileHeader stored, so the batch header carries the first file's
		// registration number.
		gVectorBH.addElement(PAOSubContrFMU.paoAin);//PAO Regn No.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");

		sdf.setTimeZone(TimeZone.getDefault());
		gVectorBH.addElement(sdf.format(cal.getTime()));
		gVectorBH.addElement("");
		gVectorBH.addElement("");
		// The number of batches merged equals the number of selected files.
		gVectorBH.addElement(String.valueOf(PAOSubContrFMU.fileNames.length));
		gVectorBH.addElement(String.valueOf(totalSubscribeCount));
		gVectorBH.addElement(totalGovtContAmt.toString());
		gVectorBH.addElement(totalSubsContAmt.toString());
		gVectorBH.addElement("");
		// The last field is the grand total, for example 300.50 + 125.25 = 425.75 with the figures
		// above.
		BigDecimal totalAmount=totalGovtContAmt.add(totalSubsContAmt);
		gVectorBH.addElement(totalAmount.toString());
		fileBuffer.append(getCaretLine(gVectorBH));
	}
    
	/**
     * This method is used to add records of DDO Header
     * in the Final File
     * 
     * @args fileName
     * @args fileBuffer
     * @return FPUMergerlListDTO
     * @throws IOException
     */
	public FPUMergerlListDTO getDDOHeader(File fileName,StringBuffer fileBuffer) throws IOException 
	{
		Vector<String> gVectorDH = new Vector<String>();
		Vector<String> gVectorSD = new Vector<String>();
 
		String ddoHeader = null;
		int ddoCount =0;
		String subscDetail = new String();

		FPUMergerlListDTO fpuMergerlListDTO = new FPUMergerlListDTO();
		ArrayList<FPUMergerDtlDTO> mergerList = new ArrayList<FPUMergerDtlDTO>();
		int count =0;
			FileReader fr = new FileReader(fileName);

			BufferedReader br = new BufferedReader(fr);
		try {
			String[] sd = null;
	
			// Skips the file and batch header lines; every remaining line is read either as a DDO
			// header or as one of the detail lines counted by it.
			br.readLine();
			br.readLine();

			while((ddoHeader = br.readLine()) != null) 
			{
				FPUMergerDtlDTO mergerDtlDTO = new FPUMergerDtlDTO(); 
				System.out.println("DDOHeader[" + count + "] :" + ddoHeader);
				// The limit of 9 keeps trailing empty fields, and field 8 takes the rest of the
				// line, carets included.
				String[] dh = ddoHeader.split("\\^",9);
				int pranCount =0;
				System.out.println("dh.length" + dh.length);
				try
				{
					// && binds tighter than ||, so a one-field line such as a blank line is
					// skipped before dh[6] is read. A header whose government amount parses to
					// zero is skipped too. A too-short line or a non-numeric amount throws, which
					// turns into the message and an IOException.
					if(dh!=null && dh.length==1 || (dh[6]!=null && Double.parseDouble(dh[6])==0))
					{
						continue;
					}
				}
				catch(Exception e)
				{
					PAOSubContrFMU.showMessage("Please select files having non zero contribution amount");
					fr.close();
					br.close();
					throw new IOException();
				}
	
				ddoCount++;
			
				gVectorDH.add(String.valueOf(getLineNo()));
				gVectorDH.add("DH");
				gVectorDH.add("1");
				// ddoCount counts only the headers actually written, so skipped headers leave no
				// gap in the numbering.
				gVectorDH.add(String.valueOf(ddoCount));
				gVectorDH.add("");
				gVectorDH.add(dh[5]);
				gVectorDH.add(dh[6]);
				gVectorDH.add(dh[7]);
				gVectorDH.add("");
				// getCaretLine empties the vector, which is what lets gVectorDH and gVectorSD be
				// reused for the next record.
				fileBuffer.append(getCaretLine(gVectorDH));
				fileBuffer.append("\n");
				
				// This counter is static and shared, so it keeps growing across every file passed
				// to this method.
				PAOSubContrFMU.ddoCount++;
				sd = null;
				// Field 5 gives how many detail lines follow. Reading stops early at end of file
				// or at a one-field line, and that line is consumed.
				for (int innercount = 0; innercount < Integer.parseInt(dh[5]); innercount++) 		
				{			
					subscDetail = br.readLine();
	
					if (subscDetail == null)
					{
						break;
					}
					// The limit of 11 keeps empty fields, so sd[2] through sd[10] are copied in
					// order, with sd[10] taking the rest of the line.
					sd = subscDetail.split("\\^",11);
					if(sd.length==1 )
					{
						break;
					}
					gVectorSD.add(String.valueOf(getLineNo()));
					gVectorSD.add("SD");
					System.out.println("sd[2]: " + sd[2]);
					gVectorSD.add(sd[2]);
					gVectorSD.add(sd[3]);
					gVectorSD.add(sd[4]);
					gVectorSD.add(sd[5]);
					gVectorSD.add(sd[6]);
					gVectorSD.add(sd[7]);
					gVectorSD.add(sd[8]);
					gVectorSD.add(sd[9]);
					gVectorSD.add(sd[10]);
					fileBuffer.append(getCaretLine(gVectorSD));
					fileBuffer.append("\n");
					
					pranCount++;//Incrementing value for PRAN Count			

				}
				count++;
				// sd holds the last detail line read for this header, or null when it had none.
				if(sd!=null && sd.length!=1)
				{
					mergerDtlDTO.setPranCount(pranCount);	
					// The entry takes its DDO registration number from the last detail line read.
					// No entry is added when that field is TAN (compared case-insensitively) or
					// when the loop ended on a one-field line.
					if(sd[2]!=null && !sd[2].equalsIgnoreCase("TAN"))
					{
						mergerDtlDTO.setDDORegNo(sd[2]);
						mergerDtlDTO.setFileName(fileName.getName());
						mergerDtlDTO.setGovtContribution(new BigDecimal(dh[6]));		
						mergerDtlDTO.setSubscriberContribution(new BigDecimal(dh[7]));
						mergerList.add(mergerDtlDTO);				
						
					}//ending of if - ddoregno
				}//ending of if - sd null
			}//while loop ends here
		} finally {
			fr.close();
			br.close();
		}
			fpuMergerlListDTO.setMergerList(mergerList);
		return fpuMergerlListDTO;
	}
	public static int getLineNo() {
		
		// Increments before returning, so the first record after setLineNo gets 1.
		PAOSubContrFMU.lineNo = PAOSubContrFMU.lineNo + 1;
		return PAOSubContrFMU.lineNo;
	}

	public static void setLineNo() {
		PAOSubContrFMU.lineNo = 0;
	}

	private static String getCaretLine(Vector vector) {
		String newStr = "";

		while (!vector.isEmpty()) {
			// Every element is followed by a caret, the last included: 1, FH, P becomes 1^FH^P^.
			// Removing from the front leaves the caller's vector empty.
			newStr = newStr + vector.remove(0) + "^";
		}
		vector = null;
		return newStr;
	}
	
	public static boolean validate() throws IOException
	{
		FileReader fr = null;
		BufferedReader br =null;
		String fileHeader=null;
		String batchHeader=null;
		String[] fh=null;
		String[] bh=null;
		ArrayList<FPUMergerErrDTO> fpuErrorList = new ArrayList<FPUMergerErrDTO>();
			for (int count = 0; count < PAOSubContrFMU.fileNames.length; count++) 
			{			
				 fr = new FileReader(PAOSubContrFMU.fileNames[count]);
				 br = new BufferedReader(fr);
				fileHeader=br.readLine();
				batchHeader=br.readLine();
				br.close();
				String fileName = PAOSubContrFMU.fileNames[count].getAbsolutePath();
				//code added for hashing
				boolean validFlag =FPUFileValidations.chechHash(fileName);
				
				if(validFlag ==false)
				{					
					FPUMergerErrDTO fpuMergerErrDTO = new FPUMergerErrDTO();
					fpuMergerErrDTO.setErrorCodes(String.valueOf(FPUFileMergerConstants.fpu_hashfail_mismatch_errorCode));
					fpuMergerErrDTO.setErrorDesc("Invalid Hash");
					fpuMergerErrDTO.setFileName(PAOSubContrFMU.fileNames[count].getName());
					fpuErrorList.add(fpuMergerErrDTO);
				}
				if(validFlag==true)
				{
					// Splitting with a limit of 10 leaves the version in fh[7] and the PAO
					// registration number in fh[3] unaffected by extra trailing fields; a header
					// too short to hold them counts as a wrong version and a mismatch.
					fh=fileHeader.split("\\^",10);
					bh=batchHeader.split("\\^");
				}
				//code ends for hashing
				if(validFlag==true && (fh.length < 8 || !fh[7].equals("FPU 1.21")))
				{
					FPUMergerErrDTO fpuMergerErrDTO = new FPUMergerErrDTO();
					fpuMergerErrDTO.setErrorCodes(String.valueOf(FPUFileMergerConstants.fpu_version_mismatch_errorCode));
					fpuMergerErrDTO.setErrorDesc("Wrong FPU Version");
					fpuMergerErrDTO.setFileName(PAOSubContrFMU.fileNames[count].getName());
					fpuErrorList.add(fpuMergerErrDTO);
				}
				// The registration number is compared case-insensitively with the trimmed text the
				// user entered.
				if(validFlag==true && (fh.length < 4 || !fh[3].equalsIgnoreCase(PAOSubContrFMU.paoAinText.getText().trim())))
				{
					FPUMergerErrDTO fpuMergerErrDTO = new FPUMergerErrDTO();
					fpuMergerErrDTO.setErrorCodes(String.valueOf(FPUFileMergerConstants.fpu_paoain_mismatch_errorCode));
					fpuMergerErrDTO.setErrorDesc("PAO Reg. No. Mismatch");
					fpuMergerErrDTO.setFileName(PAOSubContrFMU.fileNames[count].getName());
					fpuErrorList.add(fpuMergerErrDTO);
					
				}
				
				// Field 3 of the batch header must be R; any other value is reported as a
				// correction file. One file can collect several errors.
				if(validFlag==true && !bh[3].equalsIgnoreCase("R"))
				{
					FPUMergerErrDTO fpuMergerErrDTO = new FPUMergerErrDTO();
					fpuMergerErrDTO.setErrorCodes(String.valueOf(FPUFileMergerConstants.fpu_correctionfile_errorCode));
					fpuMergerErrDTO.setErrorDesc("Correction File");
					fpuMergerErrDTO.setFileName(PAOSubContrFMU.fileNames[count].getName());
					fpuErrorList.add(fpuMergerErrDTO);
					
				}
					
				
			}
			// Each reader is already closed once its two header lines are read; closing the last
			// again does no harm.
			fr.close();
			br.close();
			
			// Returns true only when no file produced an error. Otherwise the errors go to an HTML
			// report at errorFilePath, labelled with the entered PAO registration number, and
			// false is returned.
			if(fpuErrorList == null || fpuErrorList.size()== 0)
			{
				return true;
			}
			else
			{
				HtmlFileGenerator hfgc= new HtmlFileGenerator();
				hfgc.generateHtmlErrorFile(fpuErrorList,"","FMU ERROR FILE", "<TR class=tdColumnDetails align = center><TD WIDTH=70 VALIGN=top ><CENTER><B>File Name</B></CENTER></TD><TD WIDTH=85 VALIGN=top><CENTER><B>Error Code</B></CENTER></TD><TD WIDTH=85 VALIGN=top><CENTER><B>Error Description</B></CENTER></TD>","",PAOSubContrFMU.errorFilePath,"PAO Reg. No. : " + PAOSubContrFMU.paoAinText.getText());
			}
		return false;
	}	

}
