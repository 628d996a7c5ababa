/*
 * Empty model class that the test posts through AppBootstrap.postStudent.
 */
package com.testbook.tbapp.models.misc

class Student
