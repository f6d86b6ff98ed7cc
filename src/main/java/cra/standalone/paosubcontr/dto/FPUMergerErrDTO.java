package cra.standalone.paosubcontr.dto;

import com.jalbenix.framework.vo.BaseErrorFileVO;

import java.text.MessageFormat;

/**
 * One error row of the merger error report, keyed by source file name.
 */
public class FPUMergerErrDTO extends BaseErrorFileVO{
	
	private static final long serialVersionUID = ("cra.standalone.paosubcontr.dto.FPUMergerErrDTO").hashCode();
	
	/**
	 * Three columns in the order file name, error code, description; toHtml passes its arguments
	 * in the same order.
	 */
	private final String errorEntrySkeleton = "<TR class=tabledetails>" +
	
	"<TD ALIGN=center WIDTH=70>{0}</TD>" //file Name
	+ "<TD ALIGN=center WIDTH=85>{1}</TD>" // Error Code
	+ "<TD ALIGN=center WIDTH=150>{2}</TD>"; //Error Description
	
	
	private String fileName = null;
	private String errorCodes;
	private String errorDesc = null;
	
	/**
	 * @return the errorCodes
	 */
	public String getErrorCodes() {
		return errorCodes;
	}
	/**
	 * @param errorCodes
	 *            the errorCodes to set
	 */
	public void setErrorCodes(String errorCodes) {
		this.errorCodes = errorCodes;
	}
	
	
	/**
	 * @return the errorDesc
	 */
	public String getErrorDesc() {
		return errorDesc;
	}
	/**
	 * @param errorDesc
	 *            the errorDesc to set
	 */
	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}
	
	
	/**
	 * @return the fileName
	 */
	public String getFileName(){
		return fileName;
	}
	/**
	 * @param fileName
	 * 			the fileName to set
	 */
	public void setFileName(String fileName){
		this.fileName = fileName;
	}
	
	/**
	 * converts the DTO details to HTML format
	 * @return the details as an HTML table row
	 */
	public String toHtml() {
		// Null fields are rendered as the text "null" by MessageFormat.
		return MessageFormat.format(errorEntrySkeleton,  this.fileName, this.errorCodes, this.errorDesc);
	}
	
	
	
}
