/*
 * Abstract base for entries in an indexed list. Each entry has an index tag and an optional
 * display tag for the floating index header, and fluent setters allow chained calls.
 */
package com.lh.baseutil.entity.bean;

import com.lh.baseutil.entity.bean.suspension.ISuspensionInterface;

/**
 * 抽象的索引类
 */
public abstract class BaseIndexBean implements ISuspensionInterface
{
	/**
	 * 索引的标题
	 */
	private String baseIndexTag;


	public String getBaseIndexTag()
	{
		return baseIndexTag;
	}

	/**
	 * 索引显示的字段
	 */
	private String suspensionTag;

	@Override
	public String getSuspensionTag()
	{
		// Falls back to the index tag when no display tag was set, so setting only the index tag
		// is enough.
		return suspensionTag == null ? baseIndexTag : suspensionTag;
	}

	/**
	 * 设置基础索引字段
	 * @param baseIndexTag
	 * @return
	 */
	public BaseIndexBean setBaseIndexTag(String baseIndexTag)
	{
		this.baseIndexTag = baseIndexTag;
		return this;
	}

	/**
	 * 设置索引栏显示的字段，这里默认设置为和索引的字段相同
	 * @param suspensionTag
	 * @return
	 */
	public BaseIndexBean setSuspensionTag(String suspensionTag)
	{
		this.suspensionTag = suspensionTag;
		return this;
	}

	@Override
	public boolean isShowSuspension()
	{
		// Every subclass shows the floating header unless it overrides this.
		return true;
	}
}
