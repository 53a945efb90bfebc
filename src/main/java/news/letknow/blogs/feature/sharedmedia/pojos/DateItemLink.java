package news.letknow.blogs.feature.sharedmedia.pojos;

import news.letknow.swagger.model.LinkWithDateDto;

/**
 * The date row above the links of one day in a blog's shared media.
 */
public class DateItemLink extends LinkWithDateDto {

    private final String dateTitle;

    public DateItemLink(String dateTitle) {
        this.dateTitle = dateTitle;
    }

    public String getDateTitle() {
        return dateTitle;
    }
}
