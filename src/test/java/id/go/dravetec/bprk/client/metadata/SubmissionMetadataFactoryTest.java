/*
 * Smoke test over the submission metadata factories. Each kind's metadata must list at least one
 * format, and every format must build a RowValidatorDefault and pass initilized without throwing,
 * so a broken format definition fails here.
 */
package id.go.dravetec.bprk.client.metadata;

import static org.junit.Assert.assertFalse;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.SubmissionMetadata;
import id.go.dravetec.bprk.client.service.validation.RowValidatorDefault;

import java.util.Arrays;

import org.junit.Test;

public class SubmissionMetadataFactoryTest {

	/** Every kind's formats build, and their validations initialise as a handler's row validator does it. */
	@Test
	public void everyKindBuildsAndInitialises() {
		for (SubmissionMetadata metadata : Arrays.asList(SubmissionMetadataFactory.lsbu(), SubmissionMetadataFactory.smd(),
				SubmissionMetadataFactory.erbbprk(), SubmissionMetadataFactory.profilRisikoBPR(),
				SubmissionMetadataFactory.tataKelolaBPR(), SubmissionMetadataFactory.ltbprk("600001"),
				SubmissionMetadataFactory.lbbprk("600001"), SubmissionMetadataFactory.rbbprk(),
				SubmissionMetadataFactory.rbbprs())) {
			assertFalse(metadata.getFormats().isEmpty());
			for (SubmissionFormat format : metadata.getFormats()) {
				// Only a thrown exception fails the test here; the validator itself is not
				// checked.
				RowValidatorDefault.builder().submissionFormat(format).build().initilized();
			}
		}
	}
}
