/*
 * Holds the url of one uploaded document image, fixed at construction.
 */
package documents;

/** The image of a document the passenger uploaded: where it is kept. */
public class DocumentImage {
	public final String url;

	public DocumentImage(String url) {
		this.url = url;
	}
}
