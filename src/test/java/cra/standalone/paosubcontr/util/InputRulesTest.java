package cra.standalone.paosubcontr.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * The rules that the input folder and the PAO Reg. No. must pass before a merge.
 */
public class InputRulesTest {

	@Test
	public void paoRegNoLastDigitIsRemainderOfTheOthersBySeven() {
		// 123456 % 7 = 4, so 1234564 passes and 1234565 fails.
		assertTrue(FPUfileMergerFieldVal.validatePaoAin("1234564"));
		assertFalse(FPUfileMergerFieldVal.validatePaoAin("1234565"));
	}

	@Test
	public void inputFolderMustHoldOnlyFpuFiles() {
		FPUFileValidations validations = new FPUFileValidations();
		// Every file must carry the extension; one ".txt" fails the whole folder.
		assertTrue(validations.checkFileExtension(new File[] { new File("a.fpu"), new File("b.fpu") }, ".fpu"));
		assertFalse(validations.checkFileExtension(new File[] { new File("a.fpu"), new File("b.txt") }, ".fpu"));
	}
}
