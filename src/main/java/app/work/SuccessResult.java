package app.work;

/**
 * A success outcome whose output is always OutputData.EMPTY, so any two instances are equal.
 */
public final class SuccessResult extends WorkResult {
    public final OutputData outputData;

    public SuccessResult() {
        outputData = OutputData.EMPTY;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if ((null == o) || (getClass() != o.getClass())) return false;
        final SuccessResult that = (SuccessResult) o;
        return outputData.equals(that.outputData);
    }

    @Override
    public int hashCode() {
        // Mixing in the class name keeps this hash apart from a FailureResult's with the same
        // output.
        int result = SuccessResult.class.getName().hashCode();
        result = 31 * result + outputData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Success" +
                " {mOutputData=" +
                outputData +
                '}';
    }
}
