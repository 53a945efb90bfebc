package news.letknow.blogs.feature.sharedmedia.pojos;

import news.letknow.swagger.model.AudioWithDateDto;

/**
 * The date row above the audios of one day in a blog's shared media.
 */
public class DateItemAudio extends AudioWithDateDto {

    private final String dateTitle;

    public DateItemAudio(String dateTitle) {
        this.dateTitle = dateTitle;
    }

    public String getDateTitle() {
        return dateTitle;
    }
}
