package id.go.dravetec.bprk.lib.client.model.bind;

import javafx.application.Platform;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;

/**
 * Progress of one process: on-process flag, progress (0..1) over a total length, and a stop request.
 * With runInJavaFx the properties are changed on the JavaFX thread, so screens can bind to them.
 */
public class ProgressModel {

	private final String name;
	private final boolean runInJavaFx;
	private final BooleanProperty onProcess = new SimpleBooleanProperty(false);
	private final DoubleProperty progress = new SimpleDoubleProperty(0);
	private volatile long totalLength;
	private volatile long processedLength;
	private volatile boolean stop;

	public ProgressModel(String name, boolean runInJavaFx) {
		this.name = name;
		this.runInJavaFx = runInJavaFx;
	}

	protected void runLater(Runnable runnable) {
		if (!runInJavaFx || Platform.isFxApplicationThread()) {
			runnable.run();
		} else {
			Platform.runLater(runnable);
		}
	}

	public String getName() {
		return name;
	}

	public boolean isRunInJavaFx() {
		return runInJavaFx;
	}

	public BooleanProperty onProcessProperty() {
		return onProcess;
	}

	public boolean isOnProcess() {
		return onProcess.get();
	}

	public void setOnProcess(boolean value) {
		if (value) {
			stop = false;
		}
		runLater(() -> onProcess.set(value));
	}

	public DoubleProperty progressProperty() {
		return progress;
	}

	public void setProgress(double value) {
		runLater(() -> progress.set(value));
	}

	public void setTotalLength(long totalLength) {
		this.totalLength = totalLength;
		this.processedLength = 0;
	}

	/** Adds processed bytes and moves the progress to processed / total. */
	public void addProcessedLength(long length) {
		processedLength += length;
		if (totalLength > 0) {
			setProgress(Math.min(1d, (double) processedLength / totalLength));
		}
	}

	public boolean isStop() {
		return stop;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}
}
