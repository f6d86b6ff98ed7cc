/*
 * Carries the totals for one DDO found in an FPU file being merged: file name, DDO registration
 * number, PRAN count and the two contribution amounts, all set through plain setters. toHtml fills
 * a five-cell table row for the merger's response report, and toString gives a one-line text dump
 * for logging.
 */
package cra.standalone.paosubcontr.dto;

import com.jalbenix.framework.vo.BaseErrorFileVO;

import java.math.BigDecimal;
import java.text.MessageFormat;

public class FPUMergerDtlDTO extends BaseErrorFileVO {

	/**
	 * The serial version is the hash of a fixed string literal, so it stays stable only while that
	 * literal is unchanged.
	 */
	private static final long serialVersionUID = ("cra.standalone.paosubcontr.dto.FPUMergerDtlVO")
			.hashCode();
	
	/**
	 * Cells {0} to {4} are filled by toHtml in the order file name, DDO number, PRAN count,
	 * subscriber contribution and government contribution.
	 */
	private final String errorEntrySkeleton = "<TR class=tabledetails>"
			+ "<TD ALIGN=CENTER WIDTH=70>{0}</TD>" //File Name
			+ "<TD ALIGN=CENTER WIDTH=85>{1}</TD>" //DDO Reg No
			+ "<TD ALIGN=RIGHT WIDTH=50>{2}</TD>" //No. of Prans
			+ "<TD ALIGN=RIGHT WIDTH=85>{3}</TD>" //Subscriber Contribution
			+ "<TD ALIGN=RIGHT WIDTH=85>{4}</TD>";//Govt Contribution
	
	private String DDORegNo = null;
	private String fileName = null;
	private int pranCount = 0;
	private BigDecimal subscriberContribution = null;
	private BigDecimal govtContribution = null;

	
	public String getDDORegNo() {
		return DDORegNo;
	}
	public void setDDORegNo(String regNo) {
		DDORegNo = regNo;
	}
	
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public BigDecimal getGovtContribution() {
		return govtContribution;
	}
	public void setGovtContribution(BigDecimal govtContribution) {
		this.govtContribution = govtContribution;
	}
	
	public int getPranCount() {
		return pranCount;
	}
	public void setPranCount(int pranCount) {
		this.pranCount = pranCount;
	}
	
	public BigDecimal getSubscriberContribution() {
		return subscriberContribution;
	}
	public void setSubscriberContribution(BigDecimal subscriberContribution) {
		this.subscriberContribution = subscriberContribution;
	}
	
	/**
	 * A contribution that has not been set yet shows as null.
	 */
	public String toString() {
		return new StringBuilder(" DDO Reg NO : ").append(DDORegNo).append(
				" file name: ").append(fileName).append(" pranCount: ").append(
				String.valueOf(pranCount)).append(
				" subscriberContribution (Rs): ").append(
				subscriberContribution).append(
				" govtContribution (Rs) : ").append(
				govtContribution)
				.toString();
	}
	
	/**
	 * method to convert the DTO details to an HTML format
	 * @return the details as an HTML table row
	 */
	public String toHtml(){
		// MessageFormat formats the numeric arguments with the default locale, so in an English
		// locale a count of 1234 shows as 1,234 and an amount of 2500.50 as 2,500.5. A null field
		// shows as the text null.
		return MessageFormat.format(errorEntrySkeleton, this.fileName, this.DDORegNo, this.pranCount, this.subscriberContribution, this.govtContribution);
	}

}
