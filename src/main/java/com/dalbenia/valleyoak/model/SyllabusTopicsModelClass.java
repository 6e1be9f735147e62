package com.dalbenia.valleyoak.model;

/**
 * List element of a server response; no member of it is read yet.
 */
public class SyllabusTopicsModelClass {
}
