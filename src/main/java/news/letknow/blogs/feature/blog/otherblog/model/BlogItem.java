/*
 * Adapts a BlogDto to BlogInfo. Nearly every getter reads straight through to the wrapped DTO, so
 * when callbacks change the DTO returned by getBlog, the changes show up here. It derives a few
 * values: follower and reader counts are both the subscriber count, isPublic inverts isPrivate,
 * visibility and approval come from privacy and status, and the type is always OTHER.
 */
package news.letknow.blogs.feature.blog.otherblog.model;

import news.letknow.feature.blog.profile.counters.model.BlogInfo;
import news.letknow.swagger.model.BlogDto;
import news.letknow.swagger.model.SimpleUserDto;

public class BlogItem implements BlogInfo
{

	private final BlogDto blog;

	/**
	 * Instances are made only through of.
	 */
	private BlogItem(BlogDto blog)
	{
		this.blog = blog;
	}

	public static BlogItem of(BlogDto blog)
	{
		return new BlogItem(blog);
	}

	@Override
	public Long getId()
	{
		return blog.getId();
	}

	@Override
	public String getName()
	{
		return blog.getName();
	}

	@Override
	public String getDescription()
	{
		return blog.getDescription();
	}

	@Override
	public String getImageUrl()
	{
		return blog.getImageUrl();
	}

	@Override
	public String getUrl()
	{
		return blog.getUrl();
	}

	@Override
	public SimpleUserDto getAuthor()
	{
		return blog.getAuthor();
	}

	public Boolean isFeatured()
	{
		return blog.isFeatured();
	}

	public Integer getSubscribersCount()
	{
		return blog.getSubscribersCount();
	}

	@Override
	public Boolean isPrivate()
	{
		return blog.isPrivate();
	}

	public Integer getPostsCount()
	{
		return blog.getPostsCount();
	}

	public Integer getViewsCount()
	{
		return blog.getViewsCount();
	}

	@Override
	public Boolean isPublic()
	{
		// Null stays null and is not read as public. For example, private TRUE gives public FALSE.
		return isPrivate() == null ? null : !isPrivate();
	}

	/** The tile's counters: followers and readers are the blog's subscribers. */
	@Override
	public Integer getFollowerCount()
	{
		return getSubscribersCount();
	}

	@Override
	public Integer getPinnedCount()
	{
		return blog.getPinnedCount();
	}

	@Override
	public Integer getPostCount()
	{
		return getPostsCount();
	}

	@Override
	public Integer getReaderCount()
	{
		return getSubscribersCount();
	}

	@Override
	public BlogType getType()
	{
		return BlogType.OTHER;
	}

	public BlogDto.Status getStatus()
	{
		return blog.getStatus();
	}

	/**
	 * This returns the wrapped DTO itself, which the repository callbacks change in place.
	 */
	public BlogDto getBlog()
	{
		return blog;
	}

	public boolean isVisible()
	{
		// A blog that is not private (false or null) is always visible. A private blog is visible
		// only when APPROVED. For example, private with REQUESTED is hidden.
		return !Boolean.TRUE.equals(isPrivate()) || getStatus() == BlogDto.Status.APPROVED;
	}

	public Boolean getPinned()
	{
		return blog.isPinned();
	}

	public Boolean getNotifying()
	{
		return blog.isNotifying();
	}

	public boolean isApproved()
	{
		return getStatus() == BlogDto.Status.APPROVED;
	}

	/**
	 * Every status other than NONE counts, including REQUESTED and a null status.
	 * BlogRepository.join uses this to decide whether the user is leaving.
	 */
	public boolean hasStatus()
	{
		return getStatus() != BlogDto.Status.NONE;
	}
}
