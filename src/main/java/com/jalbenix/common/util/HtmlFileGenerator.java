package com.jalbenix.common.util;

import com.jalbenix.common.util.file.CRABasicFileWriter;
import com.jalbenix.framework.vo.BaseErrorFileVO;

import java.io.IOException;
import java.util.List;

/**
 * Writes a list of report rows as one plain HTML page.
 */
public class HtmlFileGenerator {

	/**
	 * Writes the title, the sub-heading, then a table of the header row and one row per item.
	 * @param rows the rows of the table, each rendered by its toHtml
	 * @param beforeTable text written as it is before the table
	 * @param title title of the page
	 * @param columnHeaderRow the header row of the table, left open
	 * @param afterTable text written as it is after the table
	 * @param filePath path of the HTML file to write
	 * @param subHeading line written under the title
	 * @throws IOException if the file cannot be written
	 */
	public void generateHtmlErrorFile(List<? extends BaseErrorFileVO> rows, String beforeTable, String title,
			String columnHeaderRow, String afterTable, String filePath, String subHeading) throws IOException {
		// Title, sub-heading, beforeTable and afterTable are appended as they are, so any markup
		// in them is rendered as HTML.
		StringBuffer html = new StringBuffer("<HTML><HEAD><TITLE>").append(title).append("</TITLE></HEAD><BODY>\n");
		html.append("<H2 ALIGN=CENTER>").append(title).append("</H2>\n");
		html.append("<P ALIGN=CENTER>").append(subHeading).append("</P>\n");
		html.append(beforeTable);
		// The header row and each item row arrive without their closing tag; "</TR>" is appended
		// here, so a row that closes itself would be closed twice.
		html.append("<TABLE BORDER=1 ALIGN=CENTER>\n").append(columnHeaderRow).append("</TR>\n");
		for (BaseErrorFileVO row : rows) {
			html.append(row.toHtml()).append("</TR>\n");
		}
		html.append("</TABLE>\n").append(afterTable).append("</BODY></HTML>\n");
		// The whole page is built in memory first and written in one call.
		CRABasicFileWriter.writeFileLocal(filePath, html);
	}
}
