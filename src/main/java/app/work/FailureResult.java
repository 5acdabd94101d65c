package app.work;

/**
 * A failure outcome whose output is always OutputData.EMPTY, so any two instances are equal.
 */
public final class FailureResult extends WorkResult {
    public final OutputData outputData;

    public FailureResult() {
        outputData = OutputData.EMPTY;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if ((null == o) || (getClass() != o.getClass())) return false;
        final FailureResult that = (FailureResult) o;
        return outputData.equals(that.outputData);
    }

    @Override
    public int hashCode() {
        // Mixing in the class name keeps a FailureResult's hash apart from a SuccessResult's with
        // the same output.
        int result = FailureResult.class.getName().hashCode();
        result = 31 * result + outputData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Failure" +
                " {mOutputData=" +
                outputData +
                '}';
    }
}
