package news.letknow.blogs.feature.sharedmedia.pojos;

import news.letknow.swagger.model.VideoWithDateDto;

/**
 * The date row above the videos of one day in a blog's shared media.
 */
public class DateItemVideo extends VideoWithDateDto {

    private final String dateTitle;

    public DateItemVideo(String dateTitle) {
        this.dateTitle = dateTitle;
    }

    public String getDateTitle() {
        return dateTitle;
    }
}
