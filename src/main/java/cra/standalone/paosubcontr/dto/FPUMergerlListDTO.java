/*
 * Groups the DDO detail rows read for one PAO id; the HTML generator walks each group's list to
 * build the response report.
 */
package cra.standalone.paosubcontr.dto;

import com.jalbenix.framework.dto.BaseDTO;

import java.util.ArrayList;

public class FPUMergerlListDTO extends BaseDTO {

	
	private static final long serialVersionUID = ("cra.standalone.paosubcontr.dto.FPUMergerlListDTO").hashCode();
	
	/**
	 * Starts as an empty list, so rows can be added without a null check.
	 */
	ArrayList<FPUMergerDtlDTO> mergerList = new ArrayList();
	int paoid = 0;
	public ArrayList<FPUMergerDtlDTO> getMergerList() {
		return mergerList;
	}
	public void setMergerList(ArrayList<FPUMergerDtlDTO> mergerList) {
		this.mergerList = mergerList;
	}
	public int getPaoid() {
		return paoid;
	}
	public void setPaoid(int paoid) {
		this.paoid = paoid;
	}
	
	
	
	
	
}
