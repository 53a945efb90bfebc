package news.letknow.blogs.feature.sharedmedia.pojos;

import news.letknow.swagger.model.PhotoWithDateDto;

/**
 * The date row above the photos of one day in a blog's shared media.
 */
public class DateItemPhoto extends PhotoWithDateDto {

    private final String dateTitle;

    public DateItemPhoto(String dateTitle) {
        this.dateTitle = dateTitle;
    }

    public String getDateTitle() {
        return dateTitle;
    }
}
