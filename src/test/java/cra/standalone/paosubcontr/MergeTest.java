/*
 * Exercises the merge through the static fields of PAOSubContrFMU: fpu writes hashed input files
 * into temporary folders, choose sets the fields the window would set, then the merge or the
 * validation runs and the test reads back the merged file and the HTML reports. Those fields are
 * static and shared, so each test calls choose before running anything.
 */
package cra.standalone.paosubcontr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cra.standalone.paosubcontr.util.FPUFileValidations;
import cra.standalone.paosubcontr.util.HeaderDetail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Merge button's job, driven through the static fields that the window's handlers set.
 */
public class MergeTest {

	/**
	 * Digits 123456 leave remainder 4 when divided by 7, matching the last digit, so
	 * InputRulesTest expects validatePaoAin to accept this number.
	 */
	private static final String PAO = "1234564";

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/** Writes the lines as an FPU file and appends its hash with the program's own hashing. */
	private File fpu(File dir, String name, String... lines) throws IOException {
		File file = new File(dir, name);
		StringBuilder content = new StringBuilder();
		for (String line : lines) {
			content.append(line).append('\n');
		}
		// Each line ends in '\n', including the last one, before the hash is added.
		Files.write(file.toPath(), content.toString().getBytes("US-ASCII"));
		// The hash covers the content as written here, so any later edit to the file makes the
		// hash check fail.
		FileOperation.hashSavedFile(file.getPath());
		return file;
	}

	/**
	 * Builds a minimal four-line input whose amounts agree: 10.00 + 5.00 = 15.00 in the batch
	 * header, with one detail line.
	 */
	private File fpu(File dir, String name, String pao, String version, String batchType) throws IOException {
		return fpu(dir, name, "1^FH^P^" + pao + "^ABC^1^^" + version + "^^^^^",
				"2^BH^1^" + batchType + "^" + pao + "^01122026^^^1^1^10.00^5.00^^15.00^",
				"3^DH^1^1^^1^10.00^5.00^^",
				"4^SD^DDOX^PRAN9^a^b^c^d^e^f^g");
	}

	/** Sets what the window's handlers set once the user has picked the inputs, the output and the PAO Reg. No. */
	private File choose(File output, File... inputs) {
		// Inputs are given without any folder listing, and the output name carries no extension;
		// the test expects merged.fpu and mergedresp.html to be derived from it.
		PAOSubContrFMU.fileNames = inputs;
		PAOSubContrFMU.outputFileName = output.getName();
		PAOSubContrFMU.outputPath = output.getParent();
		PAOSubContrFMU.outputfilenameText.setText(output.getAbsolutePath());
		PAOSubContrFMU.paoAinText.setText(PAO);
		return output;
	}

	@Test
	public void mergeWritesMergedFileAndResponseReportInChosenFolder() throws IOException {
		File in = temp.newFolder("in");
		File a = fpu(in, "a.fpu", "1^FH^P^" + PAO + "^ABC^1^^FPU 1.21^^^^^",
				"2^BH^1^R^" + PAO + "^01122026^^^1^2^1000.00^500.00^^1500.00^",
				"3^DH^1^1^^2^1000.00^500.00^^",
				"4^SD^DDOA^PRAN1^a^b^c^d^e^f^g",
				"5^SD^DDOA^PRAN2^a^b^c^d^e^f^g");
		File b = fpu(in, "b.fpu", "1^FH^P^" + PAO + "^XYZ^1^^FPU 1.21^^^^^",
				"2^BH^1^R^" + PAO + "^02122026^^^1^1^300.50^200.25^^500.75^",
				"3^DH^1^1^^1^300.50^200.25^^",
				"4^SD^DDOB^PRAN3^h^i^j^k^l^m^n");
		File out = temp.newFolder("out");
		choose(new File(out, "merged"), a, b);

		assertTrue(new FileOperation().validateFile());

		File merged = new File(out, "merged.fpu");
		List<String> lines = Files.readAllLines(merged.toPath());
		String today = new SimpleDateFormat("ddMMyyyy").format(new Date());
		// Lines are renumbered from 1 and the file header comes from the first input only. The
		// batch header takes today's date, 2 files, 2 + 1 = 3 details and summed amounts: 1000.00
		// + 300.50 = 1300.50, 500.00 + 200.25 = 700.25, 1500.00 + 500.75 = 2000.75. Each detail
		// line gains a trailing '^'.
		assertEquals(Arrays.asList("1^FH^P^" + PAO + "^ABC^1^^FPU 1.21^^^^^",
				"2^BH^1^R^" + PAO + "^" + today + "^^^2^3^1300.50^700.25^^2000.75^",
				"3^DH^1^1^^2^1000.00^500.00^^",
				"4^SD^DDOA^PRAN1^a^b^c^d^e^f^g^",
				"5^SD^DDOA^PRAN2^a^b^c^d^e^f^g^",
				"6^DH^1^1^^1^300.50^200.25^^",
				"7^SD^DDOB^PRAN3^h^i^j^k^l^m^n^"), lines.subList(0, 7));
		// The eighth line is the appended hash, 20 characters long.
		assertEquals(8, lines.size());
		assertEquals(20, lines.get(7).length());
		assertTrue(FPUFileValidations.chechHash(merged.getPath()));

		String report = new String(Files.readAllBytes(new File(out, "mergedresp.html").toPath()), "UTF-8");
		assertTrue(report.contains("PAO Reg. No. : " + PAO));
		assertTrue(report.contains("<TD ALIGN=CENTER WIDTH=70>a.fpu</TD><TD ALIGN=CENTER WIDTH=85>DDOA</TD><TD ALIGN=RIGHT WIDTH=50>2</TD>"));
		assertTrue(report.contains("<TD ALIGN=CENTER WIDTH=70>b.fpu</TD><TD ALIGN=CENTER WIDTH=85>DDOB</TD><TD ALIGN=RIGHT WIDTH=50>1</TD>"));
		// Expects three closed rows: the header row plus one row per input file. The limit -1
		// keeps the trailing empty piece, so the count is exact.
		assertEquals(3, report.split("</TR>", -1).length - 1);
		assertFalse(new File(out, "mergederr.html").exists());
	}

	@Test
	public void badInputsAreListedInErrorReport() throws IOException {
		File in = temp.newFolder("in");
		File good = fpu(in, "good.fpu", PAO, "FPU 1.21", "R");
		File hash = fpu(in, "hash.fpu", PAO, "FPU 1.21", "R");
		// Both the batch amounts and the detail amounts change, but the stored hash does not.
		String tampered = new String(Files.readAllBytes(hash.toPath()), "US-ASCII").replace("10.00", "90.00");
		Files.write(hash.toPath(), tampered.getBytes("US-ASCII"));
		File version = fpu(in, "version.fpu", PAO, "FPU 1.20", "R");
		File pao = fpu(in, "pao.fpu", "7654321", "FPU 1.21", "R");
		File correction = fpu(in, "correction.fpu", PAO, "FPU 1.21", "C");
		// The header stops after three fields, so both the version check and the PAO check fail
		// for this file.
		File shortHeader = fpu(in, "short.fpu", "1^FH^P", "2^BH^1^R^" + PAO + "^01122026^^^1^1^10.00^5.00^^15.00^");
		File out = temp.newFolder("out");
		choose(new File(out, "merged"), good, hash, version, pao, correction, shortHeader);
		FPUFileValidations.getCompleteOutputFilePath();

		assertFalse(HeaderDetail.validate());

		String report = new String(Files.readAllBytes(new File(out, "mergederr.html").toPath()), "UTF-8");
		assertTrue(report.contains("FMU ERROR FILE"));
		String[][] expected = { { "hash.fpu", "100002", "Invalid Hash" }, { "version.fpu", "100000", "Wrong FPU Version" },
				{ "pao.fpu", "100001", "PAO Reg. No. Mismatch" }, { "correction.fpu", "100003", "Correction File" },
				{ "short.fpu", "100000", "Wrong FPU Version" }, { "short.fpu", "100001", "PAO Reg. No. Mismatch" } };
		for (String[] row : expected) {
			// The error report uses lowercase center, while the response report uses uppercase.
			assertTrue(row[0], report.contains("<TD ALIGN=center WIDTH=70>" + row[0] + "</TD><TD ALIGN=center WIDTH=85>"
					+ row[1] + "</TD><TD ALIGN=center WIDTH=150>" + row[2] + "</TD></TR>"));
		}
		// A passing input never appears, and no merged file is written once any input fails.
		assertFalse(report.contains("good.fpu"));
		assertFalse(new File(out, "merged.fpu").exists());
	}
}
