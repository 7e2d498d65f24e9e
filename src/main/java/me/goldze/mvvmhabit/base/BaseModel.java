package me.goldze.mvvmhabit.base;

/**
 * Model 层基类，Repository 继承它
 */
public class BaseModel {
}
