/*
 * Serializable title and URL pair carried as an Intent extra to the web view.
 */
package soldaria.privacy;

import java.io.Serializable;

public class AgreementInfo implements Serializable {
	public String title;
	public String url = "";
}
