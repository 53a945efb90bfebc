package news.letknow.blogs.api.model;

import news.letknow.swagger.model.PostDto;

/**
 * A post of the social API as the app's blog screens and caches hold it.
 */
public class ExtendedPostDto extends PostDto {
}
