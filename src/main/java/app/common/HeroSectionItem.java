/*
 * Passes view type 1001 and null for both other constructor arguments, so the template is reached
 * only through templateData.
 */
package app.common;

import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * The hero row (1001); its template is kept in templateData rather than in the content.
 */
public class HeroSectionItem extends SectionItem {

    public LayoutTemplateData templateData;

    public HeroSectionItem(LayoutTemplateData templateData) {
        super(1001, null, null);
        this.templateData = templateData;
    }
}
