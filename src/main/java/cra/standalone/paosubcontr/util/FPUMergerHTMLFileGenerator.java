/*
 * Builds the merger's response report: the detail rows from every PAO group are flattened into one
 * list and handed, with a fixed header row, to the shared HTML file generator. The output goes to
 * PAOSubContrFMU.responseFilePath, so FPUFileValidations.getCompleteOutputFilePath must have run
 * first to set it.
 */
package cra.standalone.paosubcontr.util;

import com.jalbenix.common.util.HtmlFileGenerator;

import cra.standalone.paosubcontr.PAOSubContrFMU;
import cra.standalone.paosubcontr.dto.FPUMergerDtlDTO;
import cra.standalone.paosubcontr.dto.FPUMergerlListDTO;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Generates html files
 */
public class FPUMergerHTMLFileGenerator {
	

	public String generateResponseFile(ArrayList<FPUMergerlListDTO> fpuMergerList) throws IOException {
				 
			 String htmlErrorFileName = "C:/Documents and Settings/user/Desktop/resp.html";
			 ArrayList<FPUMergerDtlDTO> arrList = new ArrayList();       
			
				try {
				//generate single html error file for all files
						
					        FPUMergerlListDTO fpuMergerlListDTO = null;
					        FPUMergerDtlDTO fpuMergerDtlDTO = null;
					        // Groups and the rows inside each are copied in order, so the report
					        // lists rows as they were collected; an empty input passes an empty
					        // list on.
					        for (int i=0;i<fpuMergerList.size();i++){
					        	fpuMergerlListDTO=fpuMergerList.get(i);
					        	for (int k=0;k<fpuMergerlListDTO.getMergerList().size();k++){
					        		System.out.println("no of subs:"+fpuMergerlListDTO.getMergerList().get(k).getPranCount()+"for DDO"+fpuMergerlListDTO.getMergerList().get(k).getDDORegNo());
					        		fpuMergerDtlDTO =fpuMergerlListDTO.getMergerList().get(k);
					            	arrList.add(fpuMergerDtlDTO);
					        	}
					        	
					        }
					        
					        HtmlFileGenerator htmlfile = new HtmlFileGenerator();
					        // The five header columns line up with the five cells of
					        // FPUMergerDtlDTO's row template, and the PAO number in the title is
					        // read from the input field at call time.
					        htmlfile.generateHtmlErrorFile(arrList, "", "FILE MERGER UTILITY", "<TR class=tdColumnDetails><TD WIDTH=70 VALIGN=top ><CENTER><B>File Name</B></CENTER></TD><TD WIDTH=85 VALIGN=top><CENTER><B>DDO Reg No</B></CENTER></TD><TD WIDTH=85 VALIGN=top><CENTER><B>No. of PRAN's</B></CENTER></TD><CENTER><TD WIDTH=85 VALIGN=top><CENTER><B>Subscriber Contribution (in Rs.)</B></CENTER></TD><TD WIDTH=85 VALIGN=top><CENTER><B>Govt. Contribution(in Rs.)</B></CENTER></TD>", "", PAOSubContrFMU.responseFilePath, "PAO Reg. No. : "+PAOSubContrFMU.paoAinText.getText());     
				
				
				
				// An IOException is logged and passed on, so the caller learns the file was not written.
				return htmlErrorFileName;
			} catch (IOException ie){
				System.out.println("IOException");
				throw ie;
			}
			}// end of method

	

	
	}// end of class
