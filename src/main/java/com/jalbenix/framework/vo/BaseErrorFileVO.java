package com.jalbenix.framework.vo;

import com.jalbenix.framework.dto.BaseDTO;

/**
 * Base class for the rows of an HTML report; each row renders itself as an HTML table row.
 */
public abstract class BaseErrorFileVO extends BaseDTO {

	/**
	 * The ID comes from the class name's hash, so it stays the same until the class is renamed or
	 * moved.
	 */
	private static final long serialVersionUID = "com.jalbenix.framework.vo.BaseErrorFileVO".hashCode();

	/**
	 * @return the row as an HTML table row, left open: the report writer closes it
	 */
	public abstract String toHtml();
}
