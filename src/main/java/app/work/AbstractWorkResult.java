package app.work;

/**
 * An abstract WorkResult subtype that declares no members of its own.
 */
public abstract class AbstractWorkResult extends WorkResult {
}
