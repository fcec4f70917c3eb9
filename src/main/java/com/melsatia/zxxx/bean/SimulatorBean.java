package com.melsatia.zxxx.bean;

/**
 * A chapter (category) of mock exams or past papers.
 */
public class SimulatorBean {

    private int id;
    private String name;
    private String degree;
    /**
     * Number of exam sets in the chapter.
     */
    private int class_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDegree() {
        return degree;
    }

    public int getClass_count() {
        return class_count;
    }
}
