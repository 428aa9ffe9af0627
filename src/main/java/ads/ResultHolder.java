package ads;

/**
 * Value holder that DownloadStore.onValue casts its delegate to. It carries no members: nothing
 * reads or writes one.
 */
public final class ResultHolder {
}
