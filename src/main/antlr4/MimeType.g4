// The media-type table in nginx's mime.types format: types { text/html html htm; ... }
grammar MimeType;

@header {
package cn.quanoto.udload.parse;
}

program : types EOF ;

types : space? 'types' space? '{' space? (type space?)* '}' space? ;

// One entry: the media type, then its extensions
type : label (space value)+ space? ';' ;

label : WORD ;

value : WORD ;

space : (WS | COMMENT)+ ;

WORD : ~[ \t\r\n;{}#]+ ;

WS : [ \t\r\n]+ ;

COMMENT : '#' ~[\r\n]* ;
